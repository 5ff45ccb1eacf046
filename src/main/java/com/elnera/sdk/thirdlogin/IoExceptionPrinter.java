/*
 * Prints the stack trace of the IOException it holds when run, so the report appears on whatever
 * thread runs it.
 */
package com.elnera.sdk.thirdlogin;

import java.io.IOException;

class IoExceptionPrinter implements Runnable {

	final WeiboRequestListener listener;
	private final IOException exception;

	IoExceptionPrinter(WeiboRequestListener requestListener,
			IOException exception) {
		this.listener = requestListener;
		this.exception = exception;
	}

	public void run() {
		this.exception.printStackTrace();
	}

}
