/*
 * Loads results[2] into the activity's web view, or stops loading when that slot is null, so a
 * null never reaches loadUrl.
 */
package com.elnera.sdk;

import com.elnera.debug.ZqDebug;

class LoadBbsUrlRunnable implements Runnable {
	final GameCenterActivity activity;

	LoadBbsUrlRunnable(GameCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ZqDebug.debug("======needUrl[2]", activity.results[2]);
		if (activity.results[2] == null) {
			activity.webView.stopLoading();
		} else {
			activity.webView.loadUrl(activity.results[2]);
		}
	}
}
