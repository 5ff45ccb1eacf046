// Stand-in for the WeChat SDK's WXMediaMessage (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

/**
 * A message shared to WeChat.
 */
public class WXMediaMessage {

	public interface IMediaObject {
	}

	public String description;
	public IMediaObject mediaObject;
}
