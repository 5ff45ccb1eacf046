// Stand-in for the Sina Weibo SDK's SendMultiMessageToWeiboRequest (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Shares a message that may carry an image.
 */
public class SendMultiMessageToWeiboRequest extends BaseRequest {
	public WeiboMultiMessage multiMessage;
}
