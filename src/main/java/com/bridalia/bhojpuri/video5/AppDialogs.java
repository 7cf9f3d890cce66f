package com.bridalia.bhojpuri.video5;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The video API's address and the loader shown while a list loads.
 */
public class AppDialogs {
	public static String apiUrl = "http://videoapi.example/android_app/video/api.php";

	/**
	 * Holds only the latest loader; each showLoader call replaces the reference.
	 */
	public static ProgressDialog loaderDialog;

	public static void showLoader(Context context) {
		loaderDialog = new ProgressDialog(context);
		loaderDialog.setMessage("Loading...");
		// Back can't dismiss it, so whoever shows it must dismiss it.
		loaderDialog.setCancelable(false);
		loaderDialog.show();
	}
}
