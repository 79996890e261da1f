/*
 * A general event holding a type, a key, a text value, an int value and a duration. It round-trips
 * through JSON, with a key for each field.
 */
package com.sdk.analytics.event;

import org.json.JSONException;
import org.json.JSONObject;

public class ValueEvent extends Event {
	private String type;
	private String key;
	private String value;
	/**
	 * Kept beside value, so one event can carry a text and a number at once.
	 */
	private int intValue;
	private long duration;

	public ValueEvent(String type, String key, String value, int intValue, long duration) {
		this.type = type;
		this.key = key;
		this.value = value;
		this.intValue = intValue;
		this.duration = duration;
	}

	ValueEvent(JSONObject json) {
		// Missing fields read as "" for the texts and 0 for the numbers.
		this(json.optString("type"), json.optString("key"), json.optString("value"),
				json.optInt("intValue"), json.optLong("duration"));
	}

	JSONObject toJson() throws JSONException {
		// Each field goes under its own name, the keys the constructor above reads.
		return new JSONObject().put("type", type).put("key", key).put("value", value)
				.put("intValue", intValue).put("duration", duration);
	}
}
