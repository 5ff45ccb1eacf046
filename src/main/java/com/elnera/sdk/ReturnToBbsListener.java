/*
 * Posts ReturnToBbsRunnable from a click, which already runs on the UI thread, so the runnable
 * runs immediately.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;

class ReturnToBbsListener implements OnClickListener {
	final OnlineServiceActivity activity;

	ReturnToBbsListener(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.runOnUiThread(new ReturnToBbsRunnable(this));
	}
}
