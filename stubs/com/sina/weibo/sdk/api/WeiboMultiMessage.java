// Stand-in for the Sina Weibo SDK's WeiboMultiMessage (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api;

/**
 * A Weibo message that may carry an image.
 */
public class WeiboMultiMessage {
	public BaseMediaObject mediaObject;
	public ImageObject imageObject;
}
