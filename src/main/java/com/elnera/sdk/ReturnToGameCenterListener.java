package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Posts ReturnToGameCenterRunnable from a click; since clicks run on the UI thread, it runs
 * immediately.
 */
class ReturnToGameCenterListener implements OnClickListener {
	final OnlineServiceActivity activity;

	ReturnToGameCenterListener(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.runOnUiThread(new ReturnToGameCenterRunnable(this));
	}
}
