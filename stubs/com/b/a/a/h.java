/*
 * Stand-in under the obfuscated name the app imports: a JSON response handler, handed on to loopj's
 * JsonHttpResponseHandler. a() starts, a(int, e_2[], String, Throwable) fails,
 * a(int, e_2[], JSONObject) succeeds and b() finishes.
 */
package com.b.a.a;

import a.a.a.a.e_2;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class h extends JsonHttpResponseHandler {
	public void a() {
	}

	public void a(int statusCode, e_2[] headers, String response, Throwable throwable) {
	}

	public void a(int statusCode, e_2[] headers, JSONObject response) {
	}

	public void b() {
	}

	private static e_2[] headers(Header[] headers) {
		e_2[] result = new e_2[headers == null ? 0 : headers.length];
		for (int i = 0; i < result.length; i++)
			result[i] = new e_2(headers[i].getName(), headers[i].getValue());
		return result;
	}

	@Override
	public void onStart() {
		a();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		a(statusCode, headers(headers), response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		a(statusCode, headers(headers), response, throwable);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
		a(statusCode, headers(headers), String.valueOf(response), throwable);
	}

	@Override
	public void onFinish() {
		b();
	}
}
