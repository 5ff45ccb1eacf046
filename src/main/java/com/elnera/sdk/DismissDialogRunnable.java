/*
 * Does the same check-then-dismiss as DismissDialogIfShowingRunnable, reaching the loading dialog
 * through the web view client's activity; a missing or hidden dialog is skipped.
 */
package com.elnera.sdk;

class DismissDialogRunnable implements Runnable {
		final GameCenterWebViewClient client;

		DismissDialogRunnable(GameCenterWebViewClient client) {
			this.client = client;
		}

		@Override
		public void run() {
			if (this.client.activity.loadingDialog != null && this.client.activity.loadingDialog.isShowing()) {
				this.client.activity.loadingDialog.dismiss();
			}
		}
	}
