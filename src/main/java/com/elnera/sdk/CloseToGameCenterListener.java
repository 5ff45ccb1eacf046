package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class CloseToGameCenterListener implements OnClickListener {
	final OnlineServiceActivity activity;

	CloseToGameCenterListener(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.runOnUiThread(new CloseToGameCenterRunnable(this));
	}
}
