/*
 * Prints the stack trace of the WeiboException it holds when run. This class keeps the listener
 * only as a reference.
 */
package com.elnera.sdk.thirdlogin;

import com.sina.weibo.sdk.exception.WeiboException;

class WeiboExceptionPrinter implements Runnable {

	final WeiboRequestListener listener;
	private final WeiboException exception;

	WeiboExceptionPrinter(WeiboRequestListener requestListener,
			WeiboException exception) {
		this.listener = requestListener;
		this.exception = exception;
	}

	public void run() {
		this.exception.printStackTrace();
	}

}
