// Stand-in for the Sina Weibo SDK's WeiboMessage (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api;

/**
 * A single-content Weibo message.
 */
public class WeiboMessage {
	public BaseMediaObject mediaObject;
}
