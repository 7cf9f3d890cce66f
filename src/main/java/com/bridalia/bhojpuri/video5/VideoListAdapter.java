/*
 * Binds each VideoItem to a list row that shows its title and a Picasso thumbnail, with a
 * placeholder until the picture arrives. No click listener is set, so taps go to the list's own
 * item-click handling.
 */
package com.bridalia.bhojpuri.video5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A row a video: its thumbnail and title.
 */
public class VideoListAdapter extends ArrayAdapter<VideoItem> {

	public VideoListAdapter(Context context, ArrayList<VideoItem> videos) {
		super(context, R.layout.video_list_item, videos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is rebound in place, and only a row's first use inflates the layout.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_list_item, parent, false);
		VideoItem video = getItem(position);
		((TextView) convertView.findViewById(R.id.txt_title)).setText(video.getTitle());
		Picasso.with(getContext()).load(video.getThumbnail()).placeholder(R.drawable.img_placeholder)
				.into((ImageView) convertView.findViewById(R.id.img_thumbnail));
		return convertView;
	}
}
