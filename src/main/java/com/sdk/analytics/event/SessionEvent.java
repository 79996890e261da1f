/*
 * One session, with its id, its start time and its length, written to and read from JSON.
 */
package com.sdk.analytics.event;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEvent extends Event {
	private String id;
	private long start;
	private long duration;

	public SessionEvent(String id, long start, long duration) {
		this.id = id;
		this.start = start;
		this.duration = duration;
	}

	SessionEvent(JSONObject json) {
		// Missing fields read as "" and 0.
		this(json.optString("id"), json.optLong("start"), json.optLong("duration"));
	}

	JSONObject toJson() throws JSONException {
		return new JSONObject().put("id", id).put("start", start).put("duration", duration);
	}
}
