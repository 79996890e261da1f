/*
 * Keeps the recorded events in memory, with one list per kind and the param events grouped by
 * timer name. Events are added one at a time or merged in from another store, then written to
 * JSON. loadFromJson reads that same JSON shape back, appending to whatever the store already
 * holds. size and hasEvents count across all kinds.
 */
package com.sdk.analytics.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The events in memory, by kind; param events are kept under their timer name.
 */
public class EventStore {
	private ArrayList<ValueEvent> valueEvents = new ArrayList<ValueEvent>();
	/**
	 * Each list is made on first use by getParamEvents.
	 */
	private HashMap<String, ArrayList<ParamEvent>> paramEvents = new HashMap<String, ArrayList<ParamEvent>>();
	private ArrayList<PageEvent> pageEvents = new ArrayList<PageEvent>();
	private ArrayList<ProfileEvent> profileEvents = new ArrayList<ProfileEvent>();
	private ArrayList<SessionEvent> sessionEvents = new ArrayList<SessionEvent>();

	public void addValueEvent(ValueEvent e) {
		valueEvents.add(e);
	}

	public void addParamEvent(String timerName, ParamEvent e) {
		getParamEvents(timerName).add(e);
	}

	public void addPageEvent(PageEvent e) {
		pageEvents.add(e);
	}

	public void addProfileEvent(ProfileEvent e) {
		profileEvents.add(e);
	}

	public void addSessionEvent(SessionEvent e) {
		sessionEvents.add(e);
	}

	/**
	 * Creates the list if it is absent, so a timer name gets a key only once an event is added or
	 * loaded under it. An empty saved array adds no key.
	 */
	private ArrayList<ParamEvent> getParamEvents(String timerName) {
		if (!paramEvents.containsKey(timerName)) {
			paramEvents.put(timerName, new ArrayList<ParamEvent>());
		}
		return paramEvents.get(timerName);
	}

	public int size() {
		// Counts every event of every kind, e.g. 2 value events, 1 page event and param lists of 3
		// and 1 give 7.
		int n = valueEvents.size() + pageEvents.size() + profileEvents.size() + sessionEvents.size();
		for (ArrayList<ParamEvent> events : paramEvents.values()) {
			n += events.size();
		}
		return n;
	}

	public boolean hasEvents() {
		return size() > 0;
	}

	public void clear() {
		valueEvents.clear();
		// Clearing the map drops the timer names as well as their events.
		paramEvents.clear();
		pageEvents.clear();
		profileEvents.clear();
		sessionEvents.clear();
	}

	//Adds the other store's events to this one
	public void mergeFrom(EventStore other) {
		// Appends the other store's event objects after this store's own; the other store keeps
		// its events.
		valueEvents.addAll(other.valueEvents);
		for (Map.Entry<String, ArrayList<ParamEvent>> entry : other.paramEvents.entrySet()) {
			// A timer name present in both stores gets the other store's events after its own.
			getParamEvents(entry.getKey()).addAll(entry.getValue());
		}
		pageEvents.addAll(other.pageEvents);
		profileEvents.addAll(other.profileEvents);
		sessionEvents.addAll(other.sessionEvents);
	}

	//One array per kind; the param arrays stand under their timer names
	public void writeToJson(JSONObject json) throws JSONException {
		// These five keys are the same ones loadFromJson reads, so a written store can be read
		// back.
		json.put("value", toArray(valueEvents));
		JSONObject params = new JSONObject();
		for (Map.Entry<String, ArrayList<ParamEvent>> entry : paramEvents.entrySet()) {
			params.put(entry.getKey(), toArray(entry.getValue()));
		}
		json.put("param", params);
		json.put("page", toArray(pageEvents));
		json.put("profile", toArray(profileEvents));
		json.put("session", toArray(sessionEvents));
	}

	public void loadFromJson(JSONObject json) {
		JSONArray array = json.optJSONArray("value");
		// A missing array counts as none. Loading adds to the existing events, so loading the same
		// JSON twice doubles them.
		for (int i = 0; array != null && i < array.length(); i++) {
			valueEvents.add(new ValueEvent(array.optJSONObject(i)));
		}
		JSONObject params = json.optJSONObject("param");
		if (params != null) {
			for (Iterator<String> names = params.keys(); names.hasNext();) {
				String name = names.next();
				array = params.optJSONArray(name);
				for (int i = 0; array != null && i < array.length(); i++) {
					// getParamEvents is called per event, so a name with an empty or absent array
					// never gets a key.
					getParamEvents(name).add(new ParamEvent(array.optJSONObject(i)));
				}
			}
		}
		array = json.optJSONArray("page");
		for (int i = 0; array != null && i < array.length(); i++) {
			pageEvents.add(new PageEvent(array.optJSONObject(i)));
		}
		array = json.optJSONArray("profile");
		for (int i = 0; array != null && i < array.length(); i++) {
			profileEvents.add(new ProfileEvent(array.optJSONObject(i)));
		}
		array = json.optJSONArray("session");
		for (int i = 0; array != null && i < array.length(); i++) {
			sessionEvents.add(new SessionEvent(array.optJSONObject(i)));
		}
	}

	/**
	 * Each event writes its own object through toJson, and the list's order is kept.
	 */
	private static JSONArray toArray(List<? extends Event> events) throws JSONException {
		JSONArray array = new JSONArray();
		for (Event e : events) {
			array.put(e.toJson());
		}
		return array;
	}
}
