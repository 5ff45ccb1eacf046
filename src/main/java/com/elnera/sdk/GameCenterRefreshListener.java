package com.elnera.sdk;

import android.view.View;

/**
 * Posts the switch to the online service screen onto the UI thread.
 */
class GameCenterRefreshListener implements View.OnClickListener {
		final GameCenterActivity activity;

		GameCenterRefreshListener(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View arg0) {
			this.activity.runOnUiThread(new GameCenterOnlineRunnable(this));
		}
	}
