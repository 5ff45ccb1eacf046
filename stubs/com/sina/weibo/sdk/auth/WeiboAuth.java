// Stand-in for the Sina Weibo SDK's WeiboAuth (outside SDK, no registry serves it).
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * The app's Weibo sign-in settings.
 */
public class WeiboAuth {
	public final String appKey;
	public final String scope;

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.scope = scope;
	}
}
