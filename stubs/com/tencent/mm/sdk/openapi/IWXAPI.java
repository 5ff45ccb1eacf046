// Stand-in for the WeChat SDK's IWXAPI (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Talks to WeChat for one app id.
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
