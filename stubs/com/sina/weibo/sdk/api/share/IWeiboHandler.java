// Stand-in for the Sina Weibo SDK's IWeiboHandler (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

/**
 * Receivers of the Weibo app's replies.
 */
public interface IWeiboHandler {

	public interface Response {
		void onResponse(BaseResponse response);
	}
}
