package com.elnera.sdk;

/** Loads the FAQ page (urls[1]) of the game's config. */
class OnlineServiceLoadUrlRunnable implements Runnable {
	final OnlineServiceActivity activity;

	OnlineServiceLoadUrlRunnable(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs after onResult replaces urls, so it sees the fresh array.
		activity.webView.loadUrl(activity.urls[1]);
	}
}
