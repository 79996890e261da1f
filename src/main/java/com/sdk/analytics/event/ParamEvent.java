/*
 * One event with its id, a map of string parameters and a duration. It can be written as JSON and
 * read back from the same shape, where the parameters form a nested object.
 */
package com.sdk.analytics.event;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamEvent extends Event {
	private String eventId;
	private HashMap<String, String> params;
	private long duration;

	public ParamEvent(String eventId, HashMap<String, String> params, long duration) {
		this.eventId = eventId;
		// The map given is held as it is, not copied.
		this.params = params;
		this.duration = duration;
	}

	ParamEvent(JSONObject json) {
		// Starts with an empty map and fills it from the saved params object, reading every value
		// with optString.
		this(json.optString("eventId"), new HashMap<String, String>(), json.optLong("duration"));
		JSONObject saved = json.optJSONObject("params");
		for (Iterator<String> keys = saved.keys(); keys.hasNext();) {
			String key = keys.next();
			params.put(key, saved.optString(key));
		}
	}

	JSONObject toJson() throws JSONException {
		// new JSONObject(params) turns the map into a nested object of key and value pairs.
		return new JSONObject().put("eventId", eventId).put("params", new JSONObject(params))
				.put("duration", duration);
	}
}
