// Stand-in for the Sina Weibo SDK's BaseRequest (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api.share;

/**
 * A request sent to the Weibo app; transaction names it in the reply.
 */
public abstract class BaseRequest {
	public String transaction;
}
