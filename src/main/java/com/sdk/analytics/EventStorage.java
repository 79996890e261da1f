/*
 * Saves and loads one EventStore per uuid as a JSON text file in the app's files folder. save
 * writes the whole store at once, and load hands back the raw JSON object, which
 * EventStore.loadFromJson can turn back into events.
 */
package com.sdk.analytics;

import android.content.Context;
import android.util.Log;

import com.sdk.analytics.event.EventStore;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * The saved events of one uuid, as JSON in a file of the app's files folder.
 */
public class EventStorage {

	/**
	 * One file per uuid, e.g. uuid "abc" gives the file events_abc.
	 */
	private static File getFile(Context context, String uuid) {
		return new File(context.getFilesDir(), "events_" + uuid);
	}

	//Returns null when there is no readable file
	public static JSONObject load(Context context, String uuid) {
		try {
			File file = getFile(context, uuid);
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				// The whole file is read into one array sized to its length.
				byte[] bytes = new byte[(int) file.length()];
				in.readFully(bytes);
				return new JSONObject(new String(bytes, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// A missing file, a read error and bad JSON all give the same null.
			return null;
		}
	}

	public static void save(Context context, EventStore store, String uuid) {
		try {
			JSONObject events = new JSONObject();
			// The JSON is built before the file is opened, so a failure here leaves the old file
			// as it was; opening it after that truncates it, and the new text replaces it rather
			// than being appended.
			store.writeToJson(events);
			FileOutputStream out = new FileOutputStream(getFile(context, uuid));
			try {
				out.write(events.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			// Failures are logged, not thrown, so the caller never learns that a save failed.
			Log.d("EventStorage", "", e);
		}
	}
}
