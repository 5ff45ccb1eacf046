/*
 * Loads results[1] into the game center web view, or stops any page load in progress when that
 * slot is null.
 */
package com.elnera.sdk;

class LoadQuestionUrlRunnable implements Runnable {
	
	final GameCenterActivity activity;

	LoadQuestionUrlRunnable(GameCenterActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.results[1] == null) {
			activity.webView.stopLoading();
		} else {
			activity.webView.loadUrl(activity.results[1]);
		}
	}
}
