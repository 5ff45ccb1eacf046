/*
 * Restarts the page held in results[0]. A showing dialog is dismissed and shown again, and show
 * runs without a null check, so loadingDialog must already exist. Loading then stops if results[0]
 * is null.
 */
package com.elnera.sdk;

class ReloadHomeRunnable implements Runnable {
		final ReloadHomeClickListener listener;

		ReloadHomeRunnable(ReloadHomeClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			if (this.listener.activity.loadingDialog != null
					&& this.listener.activity.loadingDialog.isShowing()) {
				this.listener.activity.loadingDialog.dismiss();
			}
			this.listener.activity.loadingDialog.show();
			if (this.listener.activity.results[0] != null)
				this.listener.activity.webView
						.loadUrl(this.listener.activity.results[0]);
			else
				this.listener.activity.webView.stopLoading();
		}
	}
