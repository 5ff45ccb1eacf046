// Stand-in for the WeChat SDK's WXTextObject (outside SDK, no registry serves it).
package com.tencent.mm.sdk.openapi;

/**
 * Text content of a WeChat message.
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;

	@Override
	public String toString() {
		return "text=" + text;
	}
}
