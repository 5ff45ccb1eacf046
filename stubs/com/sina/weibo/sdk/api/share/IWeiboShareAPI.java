// Stand-in for the Sina Weibo SDK's IWeiboShareAPI (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

/**
 * Sends share requests to the Weibo app and reads its replies.
 */
public interface IWeiboShareAPI {
	boolean isWeiboAppInstalled();

	boolean isWeiboAppSupportAPI();

	boolean checkEnvironment(boolean showDownloadPrompt);

	boolean registerApp();

	void registerWeiboDownloadListener(IWeiboDownloadListener listener);

	boolean sendRequest(BaseRequest request);

	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
