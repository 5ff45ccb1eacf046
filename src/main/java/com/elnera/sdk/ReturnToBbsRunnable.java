/*
 * Hides any visible progress dialog, opens GameCenterActivity with a null argument, the value 2
 * and the online-service callback, then closes this screen.
 */
package com.elnera.sdk;

class ReturnToBbsRunnable implements Runnable {
	final ReturnToBbsListener owner;

	ReturnToBbsRunnable(final ReturnToBbsListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.activity.progressDialog != null
				&& owner.activity.progressDialog.isShowing()) {
			owner.activity.progressDialog.dismiss();
		}
		GameCenterActivity.start(owner.activity, null, 2,
				OnlineServiceActivity.sdkInterface);
		owner.activity.finish();
	}
}
