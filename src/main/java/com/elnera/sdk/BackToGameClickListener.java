/*
 * Posts BackToGameRunnable to the game center activity's UI thread, passing itself so the runnable
 * reaches the activity.
 */
package com.elnera.sdk;

import android.view.View;

class BackToGameClickListener implements View.OnClickListener {
		final GameCenterActivity activity;

		BackToGameClickListener(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.runOnUiThread(new BackToGameRunnable(this));
		}
	}
