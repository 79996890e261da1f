/*
 * A user profile of id, gender and age, saved to JSON and read back from it.
 */
package com.sdk.analytics.event;

import com.sdk.analytics.Gender;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEvent extends Event {
	private String id;
	private Gender gender;
	private int age;

	public ProfileEvent(String id, Gender gender, int age) {
		this.id = id;
		this.gender = gender;
		this.age = age;
	}

	ProfileEvent(JSONObject json) {
		// Gender.valueOf needs the exact name of a constant and throws IllegalArgumentException
		// for any other text, "" included.
		this(json.optString("id"), Gender.valueOf(json.optString("gender")), json.optInt("age"));
	}

	JSONObject toJson() throws JSONException {
		// The gender is stored by its enum name so that the constructor above can read it back.
		return new JSONObject().put("id", id).put("gender", gender.name()).put("age", age);
	}
}
