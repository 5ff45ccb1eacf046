// Stand-in for the Sina Weibo SDK's SendMessageToWeiboRequest (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

/**
 * Shares a single-content message.
 */
public class SendMessageToWeiboRequest extends BaseRequest {
	public WeiboMessage message;
}
