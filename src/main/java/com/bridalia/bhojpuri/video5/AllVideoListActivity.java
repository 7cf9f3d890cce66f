/*
 * Lists videos a page at a time from AppDialogs.apiUrl, with a banner ad and interstitials before
 * opening a video, leaving, or showing other apps. onCreate sets userPrefs, videos and appContext,
 * then calls setupList. setupList loads page 0 and attaches EndlessScrollListener, which asks for
 * the next page as the list nears its end. The first response goes to parseVideos, which builds
 * the adapter. Later ones, once loadingMore is set, go to appendVideos, which adds to the same
 * list. Choosing a video copies its fields into userPrefs before SingleVideoDetailsActivity is
 * started.
 */
package com.bridalia.bhojpuri.video5;

import a.a.a.a.e_2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.b.a.a.p;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllVideoListActivity extends AppCompatActivity 
{
	ListView listView;
	VideoListAdapter adapter;
	ArrayList<VideoItem> videos;
	AdView bannerAd;
	AdRequest adRequest;
	/**
	 * adRequest is built in setupBanner and reused by all three interstitials, so they rely on
	 * setupList having run.
	 */
	InterstitialAd itemInterstitialAd,exitInterstitialAd,moreAppsInterstitialAd;
	
	UserPrefs userPrefs;
	
	String logTag = "MainActivity";
	/**
	 * Pagination state shared by loadPage and EndlessScrollListener. scrolled makes the listener
	 * skip its first trigger, and currentPage holds the page named by the last response's next.
	 * loadingMore is set by the listener and never cleared here, so every later response is
	 * appended.
	 */
	int scrolled           = 0;
    int currentPage        = 0;
    boolean loadingMore    = false;
		
	private void setupList(){
		listView = (ListView) findViewById(R.id.list_videos);
		listView.setOnScrollListener(new EndlessScrollListener());
		// loadPage runs before setupBanner. Only the interstitial handlers read adRequest, and
		// they run only on a later tap, back press or menu choice.
		loadPage(currentPage);
		
		setupBanner();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View item,final int position, long id) {
			
			// A new ad is requested on each tap. position is final so the listener can open the
			// tapped video after the ad closes or fails to load.
			if(item != null){
				itemInterstitialAd = new InterstitialAd(AllVideoListActivity.this);
				itemInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
				itemInterstitialAd.loadAd(adRequest);
				itemInterstitialAd.setAdListener(
						new AdListener() 
						{
							@Override
							public void onAdLoaded() {
								itemInterstitialAd.show();
							}
							@Override
							public void onAdClosed() {
								openVideo(position);								
							}
							@Override
							public void onAdFailedToLoad(int errorCode) {
								Log.e(logTag, "Interstitial failed to load : " + errorCode);
								openVideo(position);
								
							}
						});
			}
		  }
		});
		
		if(!isOnline())
			Toast.makeText(this, "Please Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
	}
	
	private void openVideo(int position){
		// The tapped item's fields are copied into userPrefs before the detail screen starts, so
		// position must still index videos.
		userPrefs.setId(videos.get(position).getId());
		userPrefs.setThumbnail(videos.get(position).getThumbnail());
		userPrefs.setTitle(videos.get(position).getTitle());
		userPrefs.setDescription(videos.get(position).getDescription());
		userPrefs.setVideoId(videos.get(position).getVideoId());
		
		Intent singleVideoViewIntent = new Intent(AllVideoListActivity.this,SingleVideoDetailsActivity.class);
		startActivity(singleVideoViewIntent);
	}
	
	private void parseVideos(String response,String nextPage){
		try{
			// currentPage takes the response's next value before any item is read. A non-numeric
			// value throws NumberFormatException, which this catch does not take. It reaches the
			// catch in loadPage's callback, and nothing is listed.
			currentPage = Integer.valueOf(nextPage);
			JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
			
			for (int in = 0; in < jsonArray.length(); in++) 
			{
				JSONObject jo = jsonArray.getJSONObject(in);
				VideoItem item = new VideoItem(jo.getString("id"),jo.getString("title"),jo.getString("description"),
						jo.getString("thumbnil"),jo.getString("vID"));
				videos.add(item);
			}				
			
			// A new adapter is set here; later pages reuse it through appendVideos.
			adapter = new VideoListAdapter(AllVideoListActivity.this,videos);
			listView.setAdapter(adapter);
		}
		catch (JSONException e) {
			e.printStackTrace();
			// The items parsed before the failing one are still listed.
			adapter = new VideoListAdapter(AllVideoListActivity.this,videos);
			listView.setAdapter(adapter);
		}		
	}
	
	private void setupBanner(){
		bannerAd = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		
		bannerAd.setAdListener(new AdListener() {
			  @Override
			  public void onAdFailedToLoad(int error) {
			    bannerAd.setVisibility(View.GONE);
			    Log.e(logTag, "banner failed to load : " + error);
			  }

			  @Override
			  public void onAdLoaded() {
			    bannerAd.setVisibility(View.VISIBLE);
			    Log.e(logTag, "banner loaded ");
			  }
		});
	}
	
	public class EndlessScrollListener implements AbsListView.OnScrollListener {

	    /**
	     * visibleThreshold is how many items from the end a load is asked for. loading stays true
	     * from a request until totalItemCount grows past previousTotal.
	     */
	    private int visibleThreshold = 10;
	    private int previousTotal    = 0;
	    private boolean loading      = true;

	    @Override
	    public void onScrollStateChanged(AbsListView view, int scrollState) {
	    	
	    }

	    @Override
	    public void onScroll(AbsListView view, int firstVisibleItem,
	            int visibleItemCount, int totalItemCount) {
	        if (loading) {
	            if (totalItemCount > previousTotal) {
	                loading       = false;
	                previousTotal = totalItemCount;
	            }
	        }
	        
	        // Triggers when at most 10 items lie after the visible ones: with 20 items, 8 visible
	        // and the first at index 2, 20 - 8 = 12 <= 2 + 10 holds. The first time it holds after
	        // a first-page load, scrolled is 0, so the listener only sets scrolled to 1. The next
	        // call loads currentPage and sets loading until more rows arrive.
	        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
	            
	        	if(scrolled != 0){
	        		loadingMore = true;
	        		loadPage(currentPage);
		            loading = true;
	        	}
	            scrolled = 1;
	        }
	    }
	}
	
	private void loadPage(int page) {
		
		// scrolled is reset only before a first-page load. Once loadingMore is true it keeps its
		// value of 1, so later triggers load at once.
		if(!loadingMore)
			scrolled = 0;
		
		com.b.a.a.a_2 client = new com.b.a.a.a_2();
		p params = new p();
		 
		 	// Fixed tag and id values, plus p, the page asked for.
		 	params.a("tag","bhv");
	    	params.a("id", "10");
	    	params.a("p", page);
	    	
	    Log.e(logTag, "URL:" + AppDialogs.apiUrl + "?" + params);

	    client.a(AllVideoListActivity.this, AppDialogs.apiUrl, params, new com.b.a.a.h() {

	        @Override
	        public void a() {
	            super.a();
	            // Uses appContext, set to this activity in onCreate.
	            AppDialogs.showLoader(appContext);
	        }

	        @Override
	        public void a(int statusCode, e_2[] headers, String res, Throwable t) {
	        	super.a(statusCode, headers, res, t);
	        	
	            Log.e(logTag, "Request failed", t);

	            if (AppDialogs.loaderDialog != null && AppDialogs.loaderDialog.isShowing())
					AppDialogs.loaderDialog.dismiss();

	        }

	        @Override
	        public void a(int code, e_2[] headers, JSONObject response) {
	            super.a(code, headers, response);
	            try {
	            	Log.e(logTag,"onSuccess--====>"+response);
	            	JSONObject jObj = new JSONObject(response+"");
	    			// getString throws if next is absent, and the catch below only logs that. An
	    			// empty next means this response's data is not read, and the loader is
	    			// dismissed here only for a scroll load.
	    			String nextPage = jObj.getString("next");
	    			if(!nextPage.equals("")){
	    				
	    				if (!loadingMore) {
	    	            	// First page load
	    	    			parseVideos(response.toString(), nextPage);

	    	            } else {
	    	            	// If it is a call to load more data
	    	            	appendVideos(response.toString(),nextPage);
	    	            }
	    			}
	    			else{
	    				if(loadingMore && AppDialogs.loaderDialog != null && AppDialogs.loaderDialog.isShowing())
							 AppDialogs.loaderDialog.dismiss();
	    			}
	    			
	            } 
	            catch (Exception e) {
	                e.printStackTrace();
	                Log.e(logTag, "Exception error : " + e.getMessage());
	            }
	        }

	        @Override
	        public void b() {
	            super.b();
	            // Hide progress dialog
	            if (AppDialogs.loaderDialog != null && AppDialogs.loaderDialog.isShowing())
	            	AppDialogs.loaderDialog.dismiss();
	        }

	    });
	}
	
	private void appendVideos(String response,String nextPage){
		try{
			currentPage = Integer.valueOf(nextPage);
			JSONArray jsonArray = new JSONObject(response).getJSONArray("data");			
			for (int in = 0; in < jsonArray.length(); in++) 
			{
				JSONObject jo = jsonArray.getJSONObject(in);
				VideoItem item = new VideoItem(jo.getString("id"),jo.getString("title"),jo.getString("description"),
						jo.getString("thumbnil"),jo.getString("vID"));
				videos.add(item);
			}				
			
			// Relies on the adapter that parseVideos built over videos, and on currentPage having
			// been set above.
			adapter.notifyDataSetChanged();
		}
		catch (JSONException e) {
			// Items added before a malformed one stay in videos, but the adapter is not notified
			// here.
			e.printStackTrace();
		}
	}
	
	private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online; a null active network means
        // offline.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
	
	/**
	 * This activity, used by loadPage and isOnline.
	 */
	Context appContext;
	
	@Override
	public void onBackPressed() {

		// super is not called, so back never finishes this activity directly. Splash starts after
		// the exit ad closes or fails to load.
		exitInterstitialAd = new InterstitialAd(AllVideoListActivity.this);
		exitInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		exitInterstitialAd.loadAd(adRequest);
		exitInterstitialAd.setAdListener(
				new AdListener() 
				{
					@Override
					public void onAdLoaded() {
						exitInterstitialAd.show();
					}
					@Override
					public void onAdClosed() {
						Intent homeIntent = new Intent(AllVideoListActivity.this,Splash.class);
				      	startActivity(homeIntent);
					}
					@Override
					public void onAdFailedToLoad(int errorCode) {
						Log.e(logTag, "Interstitial failed to load : " + errorCode);
						Intent homeIntent = new Intent(AllVideoListActivity.this,Splash.class);
				      	startActivity(homeIntent);
					}
				});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		userPrefs = new UserPrefs(this);
		videos = new ArrayList<VideoItem>();
		
		// Set before setupList, because isOnline and the loader in loadPage's callback use
		// appContext.
		appContext = this;
		
		MobileAds.initialize(AllVideoListActivity.this,getResources().getString(R.string.ad_app_id));
		setupList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch(item.getItemId())
		{
	      
		case R.id.rate_app:
			Intent viewIntent =
	                new Intent("android.intent.action.VIEW",
	                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
	                  	startActivity(viewIntent);
			break;
		case R.id.share_app:
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
            // The shared text carries this app's store link, built from its package name.
            share.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName());
            share.setType("text/plain");
            startActivity(share);    
			break;
		case R.id.more_app:
			moreAppsInterstitialAd = new InterstitialAd(AllVideoListActivity.this);
			// Uses a different ad unit from the item and exit interstitials. AllAppListActivity
			// opens after the ad closes or fails.
			moreAppsInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_splash_ad_unit_id_3));
			moreAppsInterstitialAd.loadAd(adRequest);
			moreAppsInterstitialAd.setAdListener(
					new AdListener() 
					{
						@Override
						public void onAdLoaded() {
							moreAppsInterstitialAd.show();
						}
						@Override
						public void onAdClosed() {
							Intent moreAppsIntent = new Intent(AllVideoListActivity.this,AllAppListActivity.class);
					      	startActivity(moreAppsIntent);
						}
						@Override
						public void onAdFailedToLoad(int errorCode) {
							Log.e(logTag, "Interstitial failed to load : " + errorCode);
							Intent moreAppsIntent = new Intent(AllVideoListActivity.this,AllAppListActivity.class);
					      	startActivity(moreAppsIntent);
						}
				});
			break;
			default:
				// Unhandled items go to the default handling; handled ones fall through to return
				// true.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
}
