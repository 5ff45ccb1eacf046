package com.elnera.sdk;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class PhoneActivateBackListener implements OnClickListener {
	final PhoneActivateActivity activity;

	PhoneActivateBackListener(final PhoneActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Activity a1 = (Activity) PhoneActivateActivity.loginHost;
		final Activity a2 = (Activity) PhoneActivateActivity.registerHost;

		if (a2 instanceof RegisterActivity
			) {
			((Activity) a2).finish();
		}

		PhoneActivateActivity.sdkInterface.backToGame();
		this.activity.finish();
	}
}
