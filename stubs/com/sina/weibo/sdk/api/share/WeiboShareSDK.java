// Stand-in for the Sina Weibo SDK's WeiboShareSDK (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

import android.content.Context;

/**
 * Makes the share API for an app key.
 */
public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new WeiboShareAPIImpl(context, appKey);
	}
}
