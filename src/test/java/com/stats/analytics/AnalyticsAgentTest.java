/*
 * Checks that AnalyticsAgent records through EventStorage. Pausing Main saves a page event with
 * Main's class name and a non-negative duration. After onError, an uncaught exception is saved as
 * one error event in the value list and then passed to the handler installed before.
 */
package com.stats.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavovan.marquee.Main;
import com.sdk.analytics.EventStorage;
import com.sdk.common.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest {
	private Context context = RuntimeEnvironment.getApplication();

	@Test
	public void mainSavesItsPageTime() throws Exception {
		// Pausing right after setup is what triggers the page save that the test then reads from
		// disk.
		Robolectric.buildActivity(Main.class).setup().pause();
		JSONObject page = EventStorage.load(context, DeviceInfo.getUuid(context)).getJSONArray("page").getJSONObject(0);
		assertEquals(Main.class.getName(), page.getString("page"));
		assertTrue(page.getLong("duration") >= 0);
	}

	@Test
	public void anUncaughtExceptionIsSavedOnceAndHandedOn() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		final Throwable[] handedOn = new Throwable[1];
		// This handler is installed before onError, so it is the one the exception must be handed
		// on to.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn[0] = e);
		try {
			AnalyticsAgent.onError(context);
			// onError runs twice, yet only one error may be saved, so a repeated call must not
			// record the same exception twice.
			AnalyticsAgent.onError(context);
			Thread thread = new Thread(() -> {
				throw new IllegalStateException("broken");
			});
			thread.start();
			// join waits up to ten seconds so the handlers have finished before the assertions.
			thread.join(10000);
		} finally {
			// The previous default handler is put back so later tests run without this one.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertTrue(handedOn[0] instanceof IllegalStateException);
		JSONArray errors = EventStorage.load(context, DeviceInfo.getUuid(context)).getJSONArray("value");
		assertEquals(1, errors.length());
		assertEquals("error", errors.getJSONObject(0).getString("type"));
		assertEquals(IllegalStateException.class.getName(), errors.getJSONObject(0).getString("key"));
		assertTrue(errors.getJSONObject(0).getString("value").contains("broken"));
	}
}
