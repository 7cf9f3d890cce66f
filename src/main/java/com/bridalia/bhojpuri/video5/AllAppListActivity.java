/*
 * Shows a grid of apps read from a JSON response for a fixed address, with a banner ad and an
 * interstitial on leaving. onCreate builds the views and the shared adRequest, then calls loadApps
 * once. loadApps passes the address to a_2.a with a callback whose overrides show the loader, fill
 * apps and set a new AppAdapter on appGrid, or dismiss the loader. Leaving by the back key or the
 * back button goes through showInterstitialAd, which starts Splash once the ad closes or fails to
 * load.
 */
package com.bridalia.bhojpuri.video5;

import a.a.a.a.e_2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.b.a.a.p;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllAppListActivity extends Activity
{
	GridView appGrid;
	AppAdapter adapter;
	/**
	 * Never cleared, so each successful response appends to it; onCreate calls loadApps only once.
	 */
	ArrayList<AppItem> apps = new ArrayList<AppItem>();
	
	String logTag = "AllAppsActivity";
	
	AdView bannerAd;
	AdRequest adRequest;
	InterstitialAd interstitialAd;
	
	ImageView backButton,rateAppButton;
	
	String appListUrl = "http://appcatalog.example/android_app/all/app.php"; 
	
	private void loadApps(){
		com.b.a.a.a_2 client = new com.b.a.a.a_2();
		p params = new p();
		 
	    Log.e(logTag, "URL:" + appListUrl + "?" + params);

	    // a() shows the loader. The failure override and b() dismiss it only if it exists and is
	    // still showing, so either may run first. The JSONObject override fills the grid.
	    client.a(AllAppListActivity.this, appListUrl, params, new com.b.a.a.h() {

	        @Override
	        public void a() {
	            super.a();
	            AppDialogs.showLoader(AllAppListActivity.this);
	        }

	        @Override
	        public void a(int statusCode, e_2[] headers, String res, Throwable t) {
	            // Hide Progress Dialog
	        	super.a(statusCode, headers, res, t);
	            // Logs the failure with its throwable, if there is one.
	            Log.e(logTag, "Request failed", t);

	            if (AppDialogs.loaderDialog != null && AppDialogs.loaderDialog.isShowing())
					AppDialogs.loaderDialog.dismiss();

	        }

	        @Override
	        public void a(int code, e_2[] headers, JSONObject response) {
	            super.a(code, headers, response);
	            try {
	            	Log.e(logTag,"onSuccess--====>"+response);

	    			// Re-parses the text form of response. A null response becomes the text null,
	    			// which throws and lands in the catch below, leaving apps as it was.
	    			JSONObject jObj = new JSONObject(response+"");

	    			String status = jObj.getString("status");
	    			// status is compared as a string. Any value other than "200" skips the items,
	    			// but the grid still gets an adapter over apps, which may then be empty.
	    			if (status.equals("200")) 
	    			{
	    				JSONArray jsonArray = jObj.getJSONArray("data");

	    				// Any item missing one of the six keys throws, and the remaining items are
	    				// skipped; earlier items stay in apps and are shown.
	    				for (int in = 0; in < jsonArray.length(); in++) 
	    				{
	    					JSONObject jo = jsonArray.getJSONObject(in);
	    					AppItem item = new AppItem(jo.getString("id"),jo.getString("name"),jo.getString("package_name"),
	    							jo.getString("link"),jo.getString("image"),jo.getString("live"));
	    					apps.add(item);

	    				}			
	    			}
	    			
	    			adapter = new AppAdapter(AllAppListActivity.this, apps);
					appGrid.setAdapter(adapter);
	            } 
	            catch (Exception e) {
	                e.printStackTrace();
	                Log.e(logTag, "Exception error : " + e.getMessage());
	                // The apps parsed before the failing one are still shown.
	                adapter = new AppAdapter(AllAppListActivity.this, apps);
	                appGrid.setAdapter(adapter);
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
	
	private void showInterstitialAd(){
		
		// A new ad object and listener are made on every call, and each one starts Splash once it
		// is closed or fails.
		interstitialAd = new InterstitialAd(AllAppListActivity.this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_allapps_ad_unit_id));
		// Reads the adRequest built in onCreate, so this must not run before onCreate has set it.
		interstitialAd.loadAd(this.adRequest);
		interstitialAd.setAdListener(
				new AdListener() 
				{
					@Override
					public void onAdLoaded() {
						// The ad is shown as soon as it loads. Splash starts only from onAdClosed
						// or onAdFailedToLoad, after the ad is gone or has failed.
						interstitialAd.show();
					}
					@Override
					public void onAdClosed() {
						Intent homeIntent = new Intent(AllAppListActivity.this,Splash.class);
				      	startActivity(homeIntent);
					}
					@Override
					public void onAdFailedToLoad(int errorCode) {
						Log.e(logTag, "Interstitial failed to load : " + errorCode);
						Intent homeIntent = new Intent(AllAppListActivity.this,Splash.class);
				      	startActivity(homeIntent);
					}
				});
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so the back key does not finish this activity; it only asks for the
		// interstitial.
		showInterstitialAd();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.all_apps_activity);
		
		// On API levels above 9, a thread policy that permits every operation replaces the default
		// one for this thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		  }
		
		// Initialized with the app id resource before any ad below is loaded.
		MobileAds.initialize(AllAppListActivity.this,getResources().getString(R.string.ad_app_id));
		
		appGrid = (GridView) findViewById(R.id.list_all_apps);
		
		bannerAd = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		// The banner is hidden when it fails and shown when it loads, so no empty ad space is left
		// after a failure.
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
		
		
		backButton = (ImageView) findViewById(R.id.img_back);
		rateAppButton = (ImageView) findViewById(R.id.img_rate_app);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				showInterstitialAd();
			}
		});
		rateAppButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Opens the store page for this app's own package, built from getPackageName.
				Intent viewIntent =
		                new Intent("android.intent.action.VIEW",
		                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
		                  	startActivity(viewIntent);
			}
		});
		
		loadApps();
	}
}
