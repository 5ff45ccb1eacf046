/*
 * Loads the URL held in the activity's results[0] into its web view.
 */
package com.elnera.sdk;

class LoadGameCenterUrlRunnable implements Runnable {
	
		final GameCenterActivity activity;

		LoadGameCenterUrlRunnable(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.webView.loadUrl(activity.results[0]);
		}
	}
