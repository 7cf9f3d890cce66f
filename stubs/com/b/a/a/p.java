/* Stand-in under the obfuscated name the app imports: request params, handed on to loopj's RequestParams. */
package com.b.a.a;

import com.loopj.android.http.RequestParams;

public class p extends RequestParams {
	public void a(String key, String value) {
		put(key, value);
	}

	public void a(String key, int value) {
		put(key, value);
	}
}
