package com.sdk.analytics.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event that writes its own JSON; each kind reads it back in a constructor.
 */
abstract class Event {
	abstract JSONObject toJson() throws JSONException;
}
