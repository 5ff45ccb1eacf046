package com.elnera.sdk;

class ShowDialogRunnable implements Runnable {
		final ProgressDialogHolder holder;

		ShowDialogRunnable(ProgressDialogHolder holder) {
			this.holder = holder;
		}

		@Override
		public void run() {
			// Any exception from show is caught and printed, so the caller goes on.
			try {
				holder.activity.loadingDialog.show();
			} catch (Exception e) {
				System.out.println("cusProcessDialog启动，失败！");
			}
		}
	}
