// Stand-in for the Sina Weibo SDK's TextObject (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api;

/**
 * Text content of a Weibo message.
 */
public class TextObject extends BaseMediaObject {
	public String text;

	@Override
	public String toString() {
		return "text=" + text;
	}
}
