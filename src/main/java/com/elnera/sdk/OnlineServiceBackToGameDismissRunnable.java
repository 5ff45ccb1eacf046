/*
 * Posted by OnlineServiceBackToGameListener to hide the online-service progress dialog. It does
 * nothing when the dialog is null or already hidden.
 */
package com.elnera.sdk;

class OnlineServiceBackToGameDismissRunnable implements Runnable {
	final OnlineServiceBackToGameListener owner;

	OnlineServiceBackToGameDismissRunnable(final OnlineServiceBackToGameListener owner) {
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
