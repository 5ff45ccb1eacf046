// Stand-in for the Sina Weibo SDK's IWeiboDownloadListener (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

/**
 * Told when the user declines to install the Weibo app.
 */
public interface IWeiboDownloadListener {
	void onCancel();
}
