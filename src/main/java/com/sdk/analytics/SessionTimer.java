package com.sdk.analytics;

/**
 * Timestamps of one named timer. Each two marks close one interval.
 */
public class SessionTimer {
	private String name;
	//Start of the open interval, null while none is open
	private Long start;
	private long elapsed = 0L;

	public SessionTimer(String name) {
		this.name = name;
	}

	public void addTimestamp(long time) {
		if (start == null) {
			start = time;
		} else {
			elapsed = time - start;
			start = null;
		}
	}

	//Length of the latest closed interval, 0 while none is closed
	public long getElapsed() {
		return elapsed;
	}

	//1 while an interval is open, else 0
	public int getPendingCount() {
		return start == null ? 0 : 1;
	}
}
