/*
 * Does nothing when run, and only keeps the listener it was built with.
 */
package com.elnera.sdk.thirdlogin;

// 空事件
class EmptyRunnable implements Runnable {

	final WeiboRequestListener listener;

	EmptyRunnable(WeiboRequestListener requestListener) {
		this.listener = requestListener;
	}

	public void run() {
	}

}
