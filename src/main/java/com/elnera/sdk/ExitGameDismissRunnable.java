package com.elnera.sdk;

class ExitGameDismissRunnable implements Runnable {
	final ExitGameListener owner;

	ExitGameDismissRunnable(final ExitGameListener owner) {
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
