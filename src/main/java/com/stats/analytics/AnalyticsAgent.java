package com.stats.analytics;

import android.content.Context;

import com.sdk.analytics.AnalyticsManager;
import com.sdk.analytics.event.PageEvent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The static facade the screens call: page times and crashes, recorded through one
 * AnalyticsManager for the process and saved to the app's files.
 */
public class AnalyticsAgent {
	private static AnalyticsManager manager = new AnalyticsManager();

	//The page starts
	public static void onResume(Context context) {
		manager.markTimer(context.getClass().getName());
	}

	//The page ends: its time is added as a page event and saved
	public static void onPause(Context context) {
		String page = context.getClass().getName();
		manager.markTimer(page);
		manager.addPageEvent(new PageEvent(page, manager.getElapsedTime(page)));
		manager.saveEventsToDisk(context);
	}

	/**
	 * Installs the crash recorder unless it is already the default handler; the handler that was
	 * there before still gets each exception.
	 */
	public static synchronized void onError(Context context) {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		if (!(previous instanceof ErrorHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ErrorHandler(context.getApplicationContext(), previous));
		}
	}

	private static class ErrorHandler implements Thread.UncaughtExceptionHandler {
		private final Context context;
		private final Thread.UncaughtExceptionHandler previous;

		ErrorHandler(Context context, Thread.UncaughtExceptionHandler previous) {
			this.context = context;
			this.previous = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable e) {
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			manager.addTimedEvent("error", e.getClass().getName(), trace.toString(), 0L, 0);
			manager.saveEventsToDisk(context);
			if (previous != null) {
				previous.uncaughtException(thread, e);
			}
		}
	}
}
