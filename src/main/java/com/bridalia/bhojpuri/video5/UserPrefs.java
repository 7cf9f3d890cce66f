/*
 * Keeps one chosen video's fields as strings in the private user_prefs file, so one activity's
 * setters can hand them to another activity's getters.
 */
package com.bridalia.bhojpuri.video5;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the chosen video between the list and the details screen.
 */
public class UserPrefs {
	SharedPreferences prefs;

	public UserPrefs(Context context) {
		prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
	}

	/**
	 * apply() updates the in-memory values at once and writes to disk in the background, so a
	 * getter called right after already sees the new value.
	 */
	private void set(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void setId(String id) {
		set("id", id);
	}

	public void setThumbnail(String thumbnail) {
		set("profile_image", thumbnail);
	}

	public void setTitle(String title) {
		set("title", title);
	}

	public void setDescription(String description) {
		set("description", description);
	}

	public void setVideoId(String videoId) {
		set("video_id", videoId);
	}

	public String getThumbnail() {
		// Each getter returns an empty default when its key was never written.
		return prefs.getString("profile_image", "");
	}

	public String getTitle() {
		return prefs.getString("title", "");
	}

	public String getDescription() {
		return prefs.getString("description", "");
	}

	public String getVideoId() {
		return prefs.getString("video_id", "");
	}
}
