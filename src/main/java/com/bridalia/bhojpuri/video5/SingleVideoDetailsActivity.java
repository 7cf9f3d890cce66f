/*
 * Shows the video last saved in UserPrefs with its title, description and thumbnail, and opens it
 * as a YouTube watch page when Play is tapped.
 */
package com.bridalia.bhojpuri.video5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * The video chosen in the list, read from UserPrefs; Play opens it.
 */
public class SingleVideoDetailsActivity extends AppCompatActivity {
	UserPrefs userPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_video_details);

		// Every field comes from the shared preferences and none from the launching intent, so the
		// screen shows whatever video was saved last.
		userPrefs = new UserPrefs(this);
		((TextView) findViewById(R.id.txt_title)).setText(userPrefs.getTitle());
		((TextView) findViewById(R.id.txt_description)).setText(userPrefs.getDescription());
		Picasso.with(this).load(userPrefs.getThumbnail()).placeholder(R.drawable.img_placeholder)
				.into((ImageView) findViewById(R.id.img_video));

		findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The saved video id is appended to the watch page address, so an id of vid1 makes
				// the URL end in v=vid1.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://www.youtube.com/watch?v=" + userPrefs.getVideoId())));
			}
		});
	}
}
