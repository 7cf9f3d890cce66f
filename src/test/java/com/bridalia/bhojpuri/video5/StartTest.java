/*
 * Follows the Start button from Splash to the video list and checks that the first load fills the
 * list with exactly one page of videos.
 */
package com.bridalia.bhojpuri.video5;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import java.util.concurrent.Callable;

import org.junit.Test;

public class StartTest extends BackendTest {

	@Test
	public void startListsTheFirstPageOfVideos() throws Exception {
		Splash splash = launch(Splash.class, null);
		splash.findViewById(R.id.btn_start).performClick();
		Intent intent = opened(splash);
		assertEquals(AllVideoListActivity.class.getName(), intent.getComponent().getClassName());

		final ListView list = (ListView) launch(AllVideoListActivity.class, intent).findViewById(R.id.list_videos);
		// Polls until items arrive from the background request, and fails once waitFor's
		// ten-second limit runs out.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() > 0;
			}
		});
		// The backend's page size is ten, so only page 0 of its 25 videos is listed.
		assertEquals(10, list.getCount());
		for (int i = 0; i < list.getCount(); i++)
			System.out.println("Listed: " + ((VideoItem) list.getItemAtPosition(i)).getTitle());
	}
}
