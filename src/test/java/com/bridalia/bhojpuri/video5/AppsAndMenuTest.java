/*
 * Drives the video list and the app catalog under Robolectric against the backend from
 * BackendTest. The tests check the rate, share and more-apps actions, the catalog grid and its
 * status handling, back navigation to Splash, and that NonScrollableListView lays out every row.
 * Each check reads the started intent through opened().
 */
package com.bridalia.bhojpuri.video5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;

public class AppsAndMenuTest extends BackendTest {
	/**
	 * The store page that every rate and share action is expected to point at, with this app's
	 * package as its id.
	 */
	static final String storePage = "https://play.google.com/store/apps/details?id=com.bridalia.bhojpuri.video5";

	static void assertOpens(Class<? extends Activity> screen, Activity activity) throws Exception {
		assertEquals(screen.getName(), opened(activity).getComponent().getClassName());
	}

	/**
	 * Waits until the grid's first loader was shown and dismissed, so the grid holds whatever the
	 * catalog answer gave.
	 */
	GridView gridOfApps(AllAppListActivity activity) throws Exception {
		GridView grid = (GridView) activity.findViewById(R.id.list_all_apps);
		waitForLoaders(grid, 1);
		return grid;
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		AllVideoListActivity videos = launch(AllVideoListActivity.class, null);
		shadowOf(videos).clickMenuItem(R.id.rate_app);
		assertEquals(storePage, opened(videos).getDataString());

		AllAppListActivity apps = launch(AllAppListActivity.class, null);
		apps.findViewById(R.id.img_rate_app).performClick();
		Intent intent = opened(apps);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(storePage, intent.getDataString());
	}

	@Test
	public void shareSendsTheStoreLink() throws Exception {
		AllVideoListActivity videos = launch(AllVideoListActivity.class, null);
		shadowOf(videos).clickMenuItem(R.id.share_app);
		Intent intent = opened(videos);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals("Hey check out my app at: " + storePage, intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsShowsTheCatalogAndOpensATappedApp() throws Exception {
		AllVideoListActivity videos = launch(AllVideoListActivity.class, null);
		shadowOf(videos).clickMenuItem(R.id.more_app);
		// The intent from the more-apps action is passed to launch, so the catalog opens exactly
		// as the menu asked.
		AllAppListActivity apps = launch(AllAppListActivity.class, opened(videos));
		GridView grid = gridOfApps(apps);
		// One more main-looper pass lets the grid lay out its cells after the adapter gets its
		// items.
		settle();
		assertEquals(4, grid.getCount());
		// Cell 2 is the third app, named App 2, because the backend numbers apps from 0.
		View cell = grid.getChildAt(2);
		assertEquals("App 2", ((TextView) cell.findViewById(R.id.txt_name)).getText().toString());
		// Waiting for a bitmap checks that the image URL was fetched and replaced the placeholder.
		waitForPicture((ImageView) cell.findViewById(R.id.img_app));
		cell.performClick();
		assertEquals("https://apps.example/app2", opened(apps).getDataString());
	}

	@Test
	public void catalogWithAnotherStatusLeavesTheGridEmpty() throws Exception {
		// The catalog still answers with HTTP 200 and only its JSON status changes; the test
		// expects no app to be listed.
		server.status = "500";
		assertEquals(0, gridOfApps(launch(AllAppListActivity.class, null)).getCount());
	}

	@Test
	public void backGoesToSplash() throws Exception {
		AllVideoListActivity videos = launch(AllVideoListActivity.class, null);
		videos.onBackPressed();
		assertOpens(Splash.class, videos);

		AllAppListActivity apps = launch(AllAppListActivity.class, null);
		apps.onBackPressed();
		assertOpens(Splash.class, apps);
		apps.findViewById(R.id.img_back).performClick();
		assertOpens(Splash.class, apps);
	}

	/**
	 * With thirty rows in an 800-pixel-high ScrollView, the test expects all 30 to be laid out as
	 * children at once, where a plain ListView creates only the rows that fit.
	 */
	@Test
	public void nonScrollableListViewShowsEveryRowInAScrollView() {
		Activity activity = launch(Splash.class, null);
		String[] rows = new String[30];
		for (int i = 0; i < rows.length; i++)
			rows[i] = "Row " + i;
		ListView list = new NonScrollableListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(list);
		scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		scroll.layout(0, 0, 480, 800);
		assertEquals(30, list.getChildCount());
	}
}
