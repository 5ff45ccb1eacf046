/*
 * Receives the results of a Weibo request and posts each one to the UI thread of the activity
 * reached through holder.callback.access. A text reply is parsed and saved by UserInfoParser, and
 * each exception has its stack trace printed.
 */
package com.elnera.sdk.thirdlogin;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class WeiboRequestListener implements RequestListener {

	final SinaLoginSuccessRunnable holder;

	WeiboRequestListener(SinaLoginSuccessRunnable holder) {
		this.holder = holder;
	}

	public void onComplete(String response) {
		holder.callback.access.runOnUiThread(new UserInfoParser(this,
				response));
	}

	/**
	 * A binary reply is posted as a runnable that does nothing, so its stream is ignored.
	 */
	public void onComplete4binary(ByteArrayOutputStream stream) {
		holder.callback.access.runOnUiThread(new EmptyRunnable(this));
	}

	public void onError(WeiboException exception) {
		holder.callback.access.runOnUiThread(new WeiboExceptionPrinter(this,
				exception));
	}

	public void onIOException(IOException exception) {
		holder.callback.access.runOnUiThread(new IoExceptionPrinter(this,
				exception));
	}

}
