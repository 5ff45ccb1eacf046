/*
 * Loads the URL held in the activity's results[3] slot into its web view.
 */
package com.elnera.sdk;

class LoadSupportEmailUrlRunnable implements Runnable {
	
		final GameCenterActivity activity;

		LoadSupportEmailUrlRunnable(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.webView.loadUrl(activity.results[3]);
		}
	}
