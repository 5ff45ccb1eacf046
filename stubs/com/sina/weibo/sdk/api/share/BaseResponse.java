// Stand-in for the Sina Weibo SDK's BaseResponse (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

/**
 * The Weibo app's reply to a share: errCode 0 ok, 1 cancelled, 2 failed.
 */
public class BaseResponse {
	public int errCode;
	public String errMsg;
}
