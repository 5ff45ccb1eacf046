/*
 * Stops the web view's current load first, then shows a long toast on the game center activity
 * with the message as converted by NetApi.parseErrorMessage.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class StopLoadingToastRunnable implements Runnable {
	
		final GameCenterActivity activity;
		private final String message;

		StopLoadingToastRunnable(GameCenterActivity activity, String message) {
			this.activity = activity;
			this.message = message;
		}

		@Override
		public void run() {
			this.activity.webView.stopLoading();
			Toast.makeText(this.activity, NetApi.parseErrorMessage(this.message), Toast.LENGTH_LONG)
					.show();
		}
	}
