// Stand-in for the WeChat SDK's WXAPIFactory (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Makes the WeChat API for an app id.
 */
public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApiImpl(context, appId);
	}
}
