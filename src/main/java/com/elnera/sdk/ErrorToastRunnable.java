/*
 * Logs the SdkException through ZqDebug and shows a generic long error toast on
 * GameCenterActivity's static host context; the error text reaches only the log.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.debug.ZqDebug;

class ErrorToastRunnable implements Runnable {
	
		final GameCenterActivity activity;
		private final SdkException error;

		ErrorToastRunnable(GameCenterActivity activity, SdkException error) {
			this.activity = activity;
			this.error = error;
		}

		@Override
		public void run() {
			ZqDebug.debug("======onError", "" + this.error);
			Toast.makeText(GameCenterActivity.hostContext, "哎呀! 出问题了!", Toast.LENGTH_LONG).show();
		}
	}
