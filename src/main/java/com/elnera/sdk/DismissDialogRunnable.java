package com.elnera.sdk;

class DismissDialogRunnable implements Runnable {
		final ProgressDialogHolder holder;

		DismissDialogRunnable(ProgressDialogHolder holder) {
			this.holder = holder;
		}

		@Override
		public void run() {
			// Runs dismiss whenever the dialog is not null.
			if (this.holder.activity.loadingDialog != null || this.holder.activity.loadingDialog.isShowing()) {
				this.holder.activity.loadingDialog.dismiss();
			}
		}
	}
