package com.sdk;

import android.app.Activity;

import com.app.util.ProgressListener;

/**
 * Stand-in for the ad SDK's promotion calls. Ad services are not rebuilt: nothing is shown and
 * no promotion dialog is offered.
 */
public class Refresher {

	public static void show(Activity activity, int id, int type, String text, int position, boolean visible) {
	}

	/**
	 * Returns false: there is no promotion, so the caller shows its own dialog.
	 */
	public static boolean showPromoDialog(Activity activity, ProgressListener listener) {
		return false;
	}
}
