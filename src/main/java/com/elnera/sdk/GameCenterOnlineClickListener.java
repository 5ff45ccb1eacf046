/*
 * Posts GameCenterOnlineRunnable to the activity's UI thread, passing itself so the runnable
 * reaches the game center activity.
 */
package com.elnera.sdk;

import android.view.View;

class GameCenterOnlineClickListener implements View.OnClickListener {
		final GameCenterActivity activity;

		GameCenterOnlineClickListener(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.runOnUiThread(new GameCenterOnlineRunnable(this));
		}
	}
