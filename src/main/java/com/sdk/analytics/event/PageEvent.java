/*
 * One page visit, with the page's name and how long it lasted, written to and read from JSON under
 * the keys page and duration.
 */
package com.sdk.analytics.event;

import org.json.JSONException;
import org.json.JSONObject;

public class PageEvent extends Event {
	private String page;
	private long duration;

	public PageEvent(String page, long duration) {
		this.page = page;
		this.duration = duration;
	}

	PageEvent(JSONObject json) {
		// Missing fields read as "" and 0.
		this(json.optString("page"), json.optLong("duration"));
	}

	JSONObject toJson() throws JSONException {
		return new JSONObject().put("page", page).put("duration", duration);
	}
}
