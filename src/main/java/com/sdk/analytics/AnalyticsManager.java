/*
 * Collects analytics events in an in-memory EventStore, keeps one SessionTimer per timer name and
 * parameter maps cached per timer name, and moves events to and from disk through EventStorage
 * keyed by the device UUID. Adding events, the merge steps in save and restore, toJson and
 * clearEvents all synchronize on this instance, while the timer and parameter maps are used
 * without locking. saveEventsToDisk loads the file's events, moves the memory store into them and
 * writes the result, and restoreEvents merges file events back into memory.
 */
package com.sdk.analytics;

import android.content.Context;
import android.util.Log;

import com.sdk.analytics.event.ParamEvent;
import com.sdk.analytics.event.PageEvent;
import com.sdk.analytics.event.ProfileEvent;
import com.sdk.analytics.event.SessionEvent;
import com.sdk.analytics.event.ValueEvent;
import com.sdk.analytics.event.EventStore;
import com.sdk.common.DeviceInfo;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The manager class for events and session.
 *
 */
public class AnalyticsManager {
	private EventStore store;
	
	//Page duration
	private HashMap<String, SessionTimer> sessionTimers;
	
	//Parameters to Page duration
	private HashMap<String, HashMap<String, String>> pendingParams;
	
	private int threshold = 10;

	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	public AnalyticsManager() {
		store = new EventStore();

		sessionTimers = new HashMap();
		pendingParams = new HashMap();
	}

	public int getEventCount() {
		return store.size();
	}

	public boolean isBatchReady() {
		int n = getEventCount();

		// The count must be strictly greater than threshold, so with the default of 10 a batch is
		// ready at 11 events.
		if (n > threshold) {
			return true;
		}

		return false;
	}

	public void markTimer(String timerName) {

		// The first call for a name creates its SessionTimer; later calls add timestamps to that
		// same timer.
		if (sessionTimers.containsKey(timerName)) {
			sessionTimers.get(timerName).addTimestamp(System.currentTimeMillis());
		} else {
			//timer is not started yet
			SessionTimer timer = new SessionTimer(timerName);
			timer.addTimestamp(System.currentTimeMillis());
			sessionTimers.put(timerName, timer);
		}
	}

	public long getElapsedTime(String timerName) {
		if (sessionTimers.containsKey(timerName)) {
			return sessionTimers.get(timerName).getElapsed();
		}

		// -1 means markTimer was never called for this name.
		return -1L;
	}

	public void cacheParams(String timerName, HashMap<String, String> params) {

        // The first map cached for a name is kept, and later calls are ignored until takeParams
        // removes it.
        if (!pendingParams.containsKey(timerName)) {
            pendingParams.put(timerName, params);
        }
	}

	//Returns the cached parameters; they are removed unless the timer's pending count is positive
	public HashMap<String, String> takeParams(String timerName) {

		// While the timer's pending count is above zero the entry stays, so repeated calls return
		// the same map.
		if (sessionTimers.containsKey(timerName) && sessionTimers.get(timerName).getPendingCount() > 0)
		{
			return pendingParams.get(timerName);
		}

		// Returns null when nothing was cached for the name.
		return pendingParams.remove(timerName);
	}

	//***************************
	//Add events
	//***************************
	public synchronized void addTimedEvent(String type, String key, String value, long duration, int intValue) {
		store.addValueEvent(new ValueEvent(type, key, value, intValue, duration));
	}

	public synchronized void addParamEvent(String timerName, String eventId,
                                           HashMap<String, String> params,
                                           long duration) {
		store.addParamEvent(timerName, new ParamEvent(eventId, params, duration));
	}
	
	public synchronized void addPageEvent(PageEvent e) {
		store.addPageEvent(e);
	}

	public synchronized void addProfileEvent(ProfileEvent e) {
		store.addProfileEvent(e);
	}

	public synchronized void addSessionEvent(SessionEvent e) {
		store.addSessionEvent(e);
	}
	
    public boolean hasPendingEvents() {
    	return store.hasEvents();
    }

   
    
    //Merge the in-memory events with those on disk and save them
	public void saveEventsToDisk(Context context) {
		// Disk is neither read nor written when memory holds no events.
		if (getEventCount() > 0) {

			String uuid = DeviceInfo.getUuid(context);
			JSONObject fileEvents = EventStorage.load(context, uuid);

			EventStore tmpStore = new EventStore();
			if (fileEvents != null) {
				tmpStore.loadFromJson(fileEvents);
			}
			
			// Merge and clear happen together under the lock, so an event added at the same time
			// ends up either in the saved copy or in the emptied store, not both.
			synchronized(this) {
				tmpStore.mergeFrom(store);
				store.clear();
			}

			//Save the events to disk
			EventStorage.save(context, tmpStore, uuid);
		}
	}

	public void restoreEvents(Context context) {
		JSONObject events = EventStorage.load(context, DeviceInfo.getUuid(context));
		// A missing or empty file leaves memory unchanged.
		if ((events == null) || (events.length() == 0)) return;

		EventStore tmpStore = new EventStore();
		tmpStore.loadFromJson(events);

		synchronized (this) {
			store.mergeFrom(tmpStore);
		}
	}
	
	public synchronized JSONObject toJson() {
		JSONObject events = null;
		
		try {
			events = new JSONObject();
			

			store.writeToJson(events);
		}
		catch (Exception e)
		{
			// On any exception the method returns null instead of a partly filled object.
			Log.d("eqcpsaaliolxymcjpcpqh", "", e);
			events = null;
		}

		return events;
	}

	public synchronized void clearEvents() {
		store.clear();
	}
}
