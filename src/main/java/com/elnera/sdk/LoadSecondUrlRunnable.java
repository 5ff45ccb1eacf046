package com.elnera.sdk;

class LoadSecondUrlRunnable implements Runnable {
	
		final GameCenterActivity activity;

		LoadSecondUrlRunnable(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Loads slot 3 of results as it stands.
			activity.webView.loadUrl(activity.results[3]);
		}
	}
