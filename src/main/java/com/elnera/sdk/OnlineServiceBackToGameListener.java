/*
 * Returns from online service to the game. It hides the progress dialog, calls backToGame, closes
 * the launching screen if it is a GameCenterActivity, then closes this screen.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class OnlineServiceBackToGameListener implements OnClickListener {
	final OnlineServiceActivity activity;

	OnlineServiceBackToGameListener(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// A click already runs on the UI thread, so runOnUiThread runs the dismiss at once, before
		// either finish call.
		activity.runOnUiThread(new OnlineServiceBackToGameDismissRunnable(this));

		final Activity host = (Activity) OnlineServiceActivity.hostContext;
		OnlineServiceActivity.sdkInterface.backToGame();
		if (host instanceof GameCenterActivity) {
			host.finish();
		}
		activity.finish();
	}
}
