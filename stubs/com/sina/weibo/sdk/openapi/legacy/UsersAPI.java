// Stand-in for the Sina Weibo SDK's legacy UsersAPI (outside SDK, no registry serves it).
package com.sina.weibo.sdk.openapi.legacy;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Weibo user profiles. show prints "weibo users/show: ..." and the listener's onComplete gets, on
 * the main thread, {"id", "name" (made from the uid), "profile_image_url" (empty: no picture)}.
 */
public class UsersAPI {
	public UsersAPI(Oauth2AccessToken accessToken) {
	}

	public void show(long uid, final RequestListener listener) {
		System.out.println("weibo users/show: uid=" + uid);
		final JSONObject reply = new JSONObject();
		try {
			reply.put("id", uid);
			reply.put("name", "weibo" + uid);
			reply.put("profile_image_url", "");
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(reply.toString());
			}
		});
	}
}
