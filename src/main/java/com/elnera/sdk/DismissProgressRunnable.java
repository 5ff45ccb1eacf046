/*
 * Posted when an online-service page finishes loading. It hides the progress dialog, checking for
 * null and visibility so a dialog that was never shown is left alone.
 */
package com.elnera.sdk;

class DismissProgressRunnable implements Runnable {
	final OnlineServiceWebViewClient owner;

	DismissProgressRunnable(final OnlineServiceWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.activity.progressDialog != null
				&& owner.activity.progressDialog.isShowing()) {
			owner.activity.progressDialog.dismiss();
		}
	}
}
