/*
 * Restarts the page held in results[2]. A showing loading dialog is dismissed and shown again,
 * then results[2] is loaded, or loading stops when it is null.
 */
package com.elnera.sdk;

class ReloadBbsRunnable implements Runnable {
		final ReloadBbsClickListener listener;

		ReloadBbsRunnable(ReloadBbsClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			if (this.listener.activity.loadingDialog != null
					&& this.listener.activity.loadingDialog.isShowing()) {
				this.listener.activity.loadingDialog.dismiss();
			}
			this.listener.activity.loadingDialog.show();
			if (this.listener.activity.results[2] != null)
				this.listener.activity.webView
						.loadUrl(this.listener.activity.results[2]);
			else
				this.listener.activity.webView.stopLoading();
		}
	}
