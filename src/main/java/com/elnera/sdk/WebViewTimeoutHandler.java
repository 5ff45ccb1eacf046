package com.elnera.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Message 1: the page has not finished loading in time, so the loading dialog goes and a toast
 * tells of the timeout.
 */
class WebViewTimeoutHandler extends Handler {

	final WebViewActivity activity;

	WebViewTimeoutHandler(final WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Progress is checked when the message fires, so a timer left over from a finished page
		// does nothing.
		if (msg.what == 1 && activity.webView != null
				&& activity.webView.getProgress() < 100) {
			activity.progressDialog.dismiss();
			Toast toast = Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT);
			// A vertical margin of 0.5 moves the toast up by half the screen height from its
			// default position.
			toast.setMargin(0, 0.5f);
			toast.show();
		}
	}
}
