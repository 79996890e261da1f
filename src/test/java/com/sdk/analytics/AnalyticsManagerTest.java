/*
 * Exercises AnalyticsManager on its own. It checks batch readiness against the event threshold,
 * timers that report their latest closed interval, and cached params kept while a timer is open.
 * It also checks that saves merge with the events already on disk and that a restore reads every
 * event type back. Saved events are read back directly through EventStorage under the device's
 * UUID.
 */
package com.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sdk.analytics.event.PageEvent;
import com.sdk.analytics.event.ProfileEvent;
import com.sdk.analytics.event.SessionEvent;
import com.sdk.common.DeviceInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
	private Context context = RuntimeEnvironment.getApplication();
	private AnalyticsManager manager = new AnalyticsManager();

	@Test
	public void batchIsReadyOnlyPastTheThreshold() {
		// With a threshold of 2, two events leave the batch not ready and a third makes it ready,
		// so readiness needs more events than the threshold.
		manager.setThreshold(2);
		manager.addPageEvent(new PageEvent("page", 1L));
		manager.addTimedEvent("type", "key", "value", 2L, 3);
		assertFalse(manager.isBatchReady());
		manager.addParamEvent("timer", "id", new HashMap<String, String>(), 4L);
		assertTrue(manager.isBatchReady());
	}

	@Test
	public void timerGivesItsLatestClosedInterval() throws Exception {
		// -1 means the name was never marked; one mark gives 0 because no interval has closed yet.
		assertEquals(-1L, manager.getElapsedTime("page"));
		manager.markTimer("page");
		assertEquals(0L, manager.getElapsedTime("page"));
		Thread.sleep(20);
		manager.markTimer("page");
		long elapsed = manager.getElapsedTime("page");
		assertTrue(elapsed >= 20);
		// A third mark opens a new interval, so the reported time stays the one closed by the
		// second mark.
		manager.markTimer("page");
		assertEquals(elapsed, manager.getElapsedTime("page"));
	}

	@Test
	public void paramsStayWhileTheTimerIsOpen() {
		HashMap<String, String> params = new HashMap<String, String>();
		manager.cacheParams("page", params);
		manager.markTimer("page");
		assertSame(params, manager.takeParams("page"));
		assertSame(params, manager.takeParams("page"));
		// The second mark closes the timer; after that, one take hands over the params and removes
		// them, so the next take is null.
		manager.markTimer("page");
		assertSame(params, manager.takeParams("page"));
		assertNull(manager.takeParams("page"));
	}

	@Test
	public void savesMergeWithTheFile() throws Exception {
		manager.addPageEvent(new PageEvent("first", 1L));
		// Each save empties memory, and the file ends with both page events in order, so the
		// second save adds to what the first wrote instead of replacing it.
		manager.saveEventsToDisk(context);
		manager.addPageEvent(new PageEvent("second", 2L));
		manager.saveEventsToDisk(context);
		assertEquals(0, manager.getEventCount());
		JSONArray pages = EventStorage.load(context, DeviceInfo.getUuid(context)).getJSONArray("page");
		assertEquals("first", pages.getJSONObject(0).getString("page"));
		assertEquals("second", pages.getJSONObject(1).getString("page"));
	}

	@Test
	public void restoreMergesEveryEventOfTheFileIntoMemory() throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("level", "3");
		manager.addTimedEvent("type", "key", "value", 2L, 3);
		manager.addParamEvent("timer", "id", params, 4L);
		manager.addPageEvent(new PageEvent("page", 5L));
		manager.addProfileEvent(new ProfileEvent("user", Gender.Female, 30));
		manager.addSessionEvent(new SessionEvent("session", 6L, 7L));
		// The snapshot is taken before the save, because saving empties memory.
		JSONObject saved = manager.toJson();
		manager.saveEventsToDisk(context);

		AnalyticsManager restored = new AnalyticsManager();
		restored.restoreEvents(context);
		assertEquals(saved.toString(), restored.toJson().toString());
		// A second restore adds the file's five events again to the five already in memory, giving
		// 10, so restore merges and leaves the file in place.
		restored.restoreEvents(context);
		assertEquals(10, restored.getEventCount());
	}
}
