/*
 * Exercises the video list screen: paging through every video, opening a tapped video's details
 * and play link, the offline toast, a failing server, and the banner whose ad fails to load.
 */
package com.bridalia.bhojpuri.video5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoListTest extends BackendTest {
	/**
	 * listVideos sets both fields, and each test calls it first to launch a fresh screen.
	 */
	AllVideoListActivity activity;
	ListView list;

	ListView listVideos() {
		activity = launch(AllVideoListActivity.class, null);
		return list = (ListView) activity.findViewById(R.id.list_videos);
	}

	@Test
	public void browseListsThePagesOnceEach() throws Exception {
		listVideos();
		waitForLoaders(list, 1);
		// The first loader brings page 0, which holds ten of the 25 videos.
		assertEquals(10, list.getCount());
		View row = list.getChildAt(0);
		assertEquals("Video 0", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
		waitForPicture((ImageView) row.findViewById(R.id.img_thumbnail));
		// No toast is expected while the network is up and the answer succeeds.
		assertNull(ShadowToast.getLatestToast());

		// Scrolling to the end asks for pages 1, 2 and the empty page 3, which ends the paging.
		waitForLoaders(list, 4);
		// Ten more scrolls to the end check that the empty page stops the paging: no fifth loader
		// appears, and the count stays at 25, that is 10 + 10 + 5.
		for (int i = 0; i < 10; i++) {
			list.setSelection(list.getCount() - 1);
			settle();
		}
		assertEquals(4, ShadowDialog.getShownDialogs().size());
		assertEquals(25, list.getCount());
		for (int i = 0; i < 25; i++)
			assertEquals("Video " + i, ((VideoItem) list.getItemAtPosition(i)).getTitle());
	}

	@Test
	public void watchOpensTheTappedVideo() throws Exception {
		listVideos();
		waitForLoaders(list, 1);
		// Position 1 is Video 1; the details screen shows its saved fields, and its id vid1 ends
		// the play link.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = opened(activity);
		assertEquals(SingleVideoDetailsActivity.class.getName(), intent.getComponent().getClassName());

		SingleVideoDetailsActivity details = launch(SingleVideoDetailsActivity.class, intent);
		assertEquals("Video 1", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("About video 1", ((TextView) details.findViewById(R.id.txt_description)).getText().toString());
		waitForPicture((ImageView) details.findViewById(R.id.img_video));
		details.findViewById(R.id.btn_play).performClick();
		intent = opened(details);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.youtube.com/watch?v=vid1", intent.getDataString());
	}

	@Test
	public void offlineShowsTheToast() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network the screen is offline, and the toast is expected during launch
		// itself, with no waiting.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		listVideos();
		assertEquals("Please Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverErrorDismissesTheLoaderAndListsNothing() throws Exception {
		// Every answer becomes an HTTP 500, yet the loader must still be dismissed and the list
		// stays empty.
		server.failing = true;
		listVideos();
		waitForLoaders(list, 1);
		assertEquals(0, list.getCount());
	}

	@Test
	public void failedBannerIsHidden() throws Exception {
		View banner = listVideos().getRootView().findViewById(R.id.adView);
		// opened() idles the main looper, which runs the banner's posted load failure; after that
		// the banner is expected to be GONE.
		opened(activity);
		assertEquals(View.GONE, banner.getVisibility());
	}
}
