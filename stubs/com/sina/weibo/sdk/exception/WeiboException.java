// Stand-in for the Sina Weibo SDK's WeiboException (outside SDK, no registry serves it).
package com.sina.weibo.sdk.exception;

/**
 * A Weibo sign-in or API error.
 */
public class WeiboException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
