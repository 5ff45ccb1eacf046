// Stand-in for the Sina Weibo SDK's InviteAPI (outside SDK, no registry serves it).
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Weibo invitations. sendInvite prints "weibo invite: ..." and the invitation is taken: the
 * listener's onComplete gets, on the main thread, the invitation as JSON (the given params plus
 * "uid"), with no "error_code".
 */
public class InviteAPI {
	public InviteAPI(Oauth2AccessToken accessToken) {
	}

	public void sendInvite(String uid, JSONObject params, final RequestListener listener) {
		System.out.println("weibo invite: uid=" + uid + ", params=" + params);
		final JSONObject reply;
		try {
			reply = new JSONObject(params.toString());
			reply.put("uid", uid);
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
