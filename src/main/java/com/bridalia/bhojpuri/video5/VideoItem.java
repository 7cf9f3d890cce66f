/*
 * Record of one video whose five string fields are set once in the constructor and exposed only
 * through getters. VideoListAdapter reads its title and thumbnail.
 */
package com.bridalia.bhojpuri.video5;

/**
 * One video of the video API.
 */
public class VideoItem {
	private String id, title, description, thumbnail, videoId;

	public VideoItem(String id, String title, String description, String thumbnail, String videoId) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.thumbnail = thumbnail;
		this.videoId = videoId;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getVideoId() {
		return videoId;
	}
}
