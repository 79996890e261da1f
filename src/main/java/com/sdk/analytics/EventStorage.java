package com.sdk.analytics;

import android.content.Context;
import android.util.Log;

import com.sdk.analytics.event.EventStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * The saved events of one uuid, as JSON in a file of the app's files folder.
 */
public class EventStorage {

	private static File getFile(Context context, String uuid) {
		return new File(context.getFilesDir(), "events_" + uuid);
	}

	//Returns null when there is no readable file
	public static JSONObject load(Context context, String uuid) {
		try {
			return new JSONObject(new String(Files.readAllBytes(getFile(context, uuid).toPath()), "UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	public static void save(Context context, EventStore store, String uuid) {
		try {
			JSONObject events = new JSONObject();
			store.writeToJson(events);
			FileOutputStream out = new FileOutputStream(getFile(context, uuid));
			try {
				out.write(events.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Log.d("EventStorage", "", e);
		}
	}
}
