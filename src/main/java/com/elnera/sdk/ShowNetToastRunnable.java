/*
 * Shows a long toast for a network error message on the game center activity and leaves the web
 * view untouched, unlike StopLoadingToastRunnable.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class ShowNetToastRunnable implements Runnable {
	
		final GameCenterActivity activity;
		private final String message;

		ShowNetToastRunnable(GameCenterActivity activity, String message) {
			this.activity = activity;
			this.message = message;
		}

		@Override
		public void run() {
			// The message is parsed by NetApi before display.
			Toast.makeText(this.activity, NetApi.parseErrorMessage(this.message), Toast.LENGTH_LONG)
					.show();
		}
	}
