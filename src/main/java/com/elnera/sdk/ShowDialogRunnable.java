/*
 * Shows the loading dialog of the client's activity; on any exception it prints a failure message
 * to standard output instead of letting the exception escape.
 */
package com.elnera.sdk;

class ShowDialogRunnable implements Runnable {
		final GameCenterWebViewClient client;

		ShowDialogRunnable(GameCenterWebViewClient client) {
			this.client = client;
		}

		@Override
		public void run() {
			try {
				client.activity.loadingDialog.show();
			} catch (Exception e) {
				System.out.println("cusProcessDialog启动，失败！");
			}
		}
	}
