// Stand-in for the WeChat SDK's BaseReq (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

/**
 * A request sent to WeChat; transaction names it in the reply.
 */
public abstract class BaseReq {
	public String transaction;
}
