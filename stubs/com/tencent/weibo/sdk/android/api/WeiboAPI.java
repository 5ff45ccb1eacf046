// Stand-in for the Tencent Weibo SDK's WeiboAPI (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/**
 * Posting to Tencent Weibo. A post is printed ("tencent weibo post: ...") and the callback's
 * onResult gets, on the main thread, a ModelResult: success when the account has an access
 * token, otherwise not success with the message "no access token". Never expired.
 */
public class WeiboAPI {
	private final AccountModel account;

	public WeiboAPI(AccountModel account) {
		this.account = account;
	}

	/**
	 * Nothing is sent here. The Tencent Weibo SDK posts this to its server over the network.
	 */
	public void addWeibo(Context context, String content, String format, double longitude, double latitude,
			int syncflag, int compatibleflag, HttpCallback callback, Class<?> target, int resultType) {
		post("text=" + content, callback);
	}

	public void addPic(Context context, String content, String format, double longitude, double latitude,
			Bitmap pic, int syncflag, int compatibleflag, HttpCallback callback, Class<?> target, int resultType) {
		post("text=" + content + ", pic=" + (pic == null ? "none" : pic.getWidth() + "x" + pic.getHeight()), callback);
	}

	private void post(String what, final HttpCallback callback) {
		System.out.println("tencent weibo post: " + what);
		String token = account.getAccessToken();
		boolean signedIn = token != null && token.length() > 0;
		final ModelResult result = new ModelResult(signedIn, false, signedIn ? "" : "no access token");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(result);
			}
		});
	}
}
