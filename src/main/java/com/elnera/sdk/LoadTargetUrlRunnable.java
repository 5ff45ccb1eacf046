/*
 * Loads GameCenterActivity's static targetUrl into the activity's web view, reading it when run
 * rather than when constructed.
 */
package com.elnera.sdk;

class LoadTargetUrlRunnable implements Runnable {
	
		final GameCenterActivity activity;

		LoadTargetUrlRunnable(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.webView.loadUrl(GameCenterActivity.targetUrl);
		}
	}
