package com.bridalia.bhojpuri.video5;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;

import backend.BackendServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs each test against the stand-in backend holding 25 videos, 10 a page, and 4 apps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
	BackendServer server;

	@Before
	public void startServer() throws Exception {
		// 25 videos at 10 a page give pages 0, 1 and 2 with 10, 10 and 5 items; page 3 is empty
		// and ends the paging.
		JSONArray apps = new JSONArray(), videos = new JSONArray();
		// The keys, thumbnil and vID among them, are what the tests rely on: a loaded thumbnail
		// and vid1 in the play link.
		for (int i = 0; i < 25; i++)
			videos.put(new JSONObject().put("id", "" + i).put("title", "Video " + i).put("description", "About video " + i)
					.put("thumbnil", "http://img.example/video" + i + ".png").put("vID", "vid" + i));
		for (int i = 0; i < 4; i++)
			apps.put(new JSONObject().put("id", "" + i).put("name", "App " + i).put("package_name", "com.example.app" + i)
					.put("link", "https://apps.example/app" + i).put("image", "http://img.example/app" + i + ".png").put("live", "1"));
		// start() also points the JVM's HTTP proxy at this server, so it must run before any
		// screen is launched.
		server = new BackendServer(apps, videos, 10);
		server.start();
	}

	/** Lets the requests still on their way end here, not in the next test. */
	@After
	public void stopServer() throws Exception {
		for (int i = 0; i < 4; i++)
			settle();
		server.stop();
	}

	/** Lets answers from other threads arrive until done holds, for ten seconds at most. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// 200 rounds of a 50 ms sleep make the ten seconds; the final assert turns a timeout into
		// a failure.
		for (int i = 0; i < 200 && !done.call(); i++)
			settle();
		assertTrue(done.call());
	}

	static void settle() throws Exception {
		// The sleep gives the HTTP client's threads time; idleFor then runs main-looper tasks due
		// within 100 ms, where their callbacks land.
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Scrolls list to its end until n loaders were shown, the last one dismissed. */
	static void waitForLoaders(final AbsListView list, final int n) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Selecting the last row scrolls to the end each round, which asks for the next
				// page.
				list.setSelection(list.getCount() - 1);
				// The size check comes first, so loaderDialog is read only once some dialog was
				// shown; n must be at least 1.
				return ShadowDialog.getShownDialogs().size() >= n && !AppDialogs.loaderDialog.isShowing();
			}
		});
	}

	static void waitForPicture(final ImageView image) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return image.getDrawable() instanceof BitmapDrawable;
			}
		});
	}

	static <T extends Activity> T launch(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen the activity opened last, after its interstitial has had its turn. */
	static Intent opened(Activity activity) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		// Removes what it returns, and gives null if nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}
}
