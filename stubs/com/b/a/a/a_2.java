/*
 * Stand-in under the obfuscated name the app imports: the HTTP client, handed on to loopj's
 * AsyncHttpClient; the JVM's http.proxyHost and http.proxyPort, when set, become its proxy.
 */
package com.b.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

public class a_2 extends AsyncHttpClient {
	public a_2() {
		String proxyHost = System.getProperty("http.proxyHost");
		if (proxyHost != null)
			setProxy(proxyHost, Integer.getInteger("http.proxyPort", 80));
	}

	/** Sends a GET of url with params as its query. */
	public void a(Context context, String url, p params, h handler) {
		get(context, url, params, handler);
	}
}
