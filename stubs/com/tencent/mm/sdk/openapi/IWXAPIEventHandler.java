// Stand-in for the WeChat SDK's IWXAPIEventHandler (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

/**
 * Told the requests and replies WeChat sends to the app.
 */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
