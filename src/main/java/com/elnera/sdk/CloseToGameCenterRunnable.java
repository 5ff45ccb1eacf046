package com.elnera.sdk;

class CloseToGameCenterRunnable implements Runnable {
	final CloseToGameCenterListener owner;

	CloseToGameCenterRunnable(final CloseToGameCenterListener owner) {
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
