/*
 * Hides any visible progress dialog, opens GameCenterActivity with a null argument, the value 0
 * and the online-service callback, then closes this screen.
 */
package com.elnera.sdk;

class ReturnToGameCenterRunnable implements Runnable {
	final ReturnToGameCenterListener owner;

	ReturnToGameCenterRunnable(final ReturnToGameCenterListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.activity.progressDialog != null
				&& owner.activity.progressDialog.isShowing()) {
			owner.activity.progressDialog.dismiss();
		}
		GameCenterActivity.start(owner.activity, null, 0,
				OnlineServiceActivity.sdkInterface);
		owner.activity.finish();
	}
}
