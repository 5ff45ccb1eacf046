/*
 * Dismisses the loading dialog of the web view client's activity and skips a null or already
 * hidden dialog, so it can run more than once.
 */
package com.elnera.sdk;

class DismissDialogIfShowingRunnable implements Runnable {
		final GameCenterWebViewClient client;

		DismissDialogIfShowingRunnable(GameCenterWebViewClient client) {
			this.client = client;
		}

		@Override
		public void run() {
			if (this.client.activity.loadingDialog != null && this.client.activity.loadingDialog.isShowing()) {
				this.client.activity.loadingDialog.dismiss();
			}
		}
	}
