package com.elnera.sdk;

class DismissDialogRunnable implements Runnable {
		final ProgressDialogHolder holder;

		DismissDialogRunnable(ProgressDialogHolder holder) {
			this.holder = holder;
		}

		@Override
		public void run() {
			// Dismisses only a dialog that exists and is showing.
			if (this.holder.activity.loadingDialog != null && this.holder.activity.loadingDialog.isShowing()) {
				this.holder.activity.loadingDialog.dismiss();
			}
		}
	}
