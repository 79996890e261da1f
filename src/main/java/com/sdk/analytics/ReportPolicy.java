package com.sdk.analytics;

/**
 * The options of when the events will be reported.
 *
 */
public class ReportPolicy {
	/**
	 * Plain int codes, not in declaration order; only DAILY, BATCH_AT_LAUNCH and BATCH_BY_INTERVAL
	 * are visible outside the package.
	 */
	public static final int DAILY = 4;
    public static final int BATCH_AT_LAUNCH = 1;
    static final int SEND_INSTANTLY = 0;
    static final int BATCH_ON_EXIT = 2;
    static final int BATCH_BY_COUNT = 3;
    public static final int BATCH_BY_INTERVAL = 6;
    static final int BATCH_BY_SIZE = 5;
}
