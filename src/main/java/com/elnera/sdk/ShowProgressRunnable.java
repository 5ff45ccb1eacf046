/*
 * Shows the online-service progress dialog when a page starts loading.
 */
package com.elnera.sdk;

class ShowProgressRunnable implements Runnable {
	final OnlineServiceWebViewClient owner;

	ShowProgressRunnable(final OnlineServiceWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		 // Any exception from show() is caught and printed, so page loading carries on without the
		 // dialog.
		 try {
				owner.activity.progressDialog.show();
			} catch (final Exception e) {
				System.out.println("cusProcessDialog启动，失败！");
			}
	}
}
