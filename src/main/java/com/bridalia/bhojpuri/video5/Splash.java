/*
 * Entry screen whose only action, the Start button, opens AllVideoListActivity with an explicit
 * intent.
 */
package com.bridalia.bhojpuri.video5;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher; Start opens the video list.
 */
public class Splash extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Splash is not finished, so it stays on the back stack beneath the list.
		findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(Splash.this, AllVideoListActivity.class));
			}
		});
	}
}
