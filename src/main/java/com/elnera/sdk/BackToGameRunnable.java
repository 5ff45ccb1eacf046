/*
 * Leaves the game center. It dismisses a showing loading dialog, notifies the SDK through
 * backToGame, then finishes the game center activity.
 */
package com.elnera.sdk;

import android.app.Activity;

import com.elnera.debug.ZqDebug;

class BackToGameRunnable implements Runnable {
		final BackToGameClickListener listener;

		BackToGameRunnable(BackToGameClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			if (this.listener.activity.loadingDialog != null
					&& this.listener.activity.loadingDialog.isShowing()) {
				this.listener.activity.loadingDialog.dismiss();
			}
			Activity game = (Activity) GameCenterActivity.hostContext;
			ZqDebug.debug("======game", "" + game);
			GameCenterActivity.sdkInterface.backToGame();
			// The static host context must be an Activity for the cast above; when it is an
			// OnlineServiceActivity, it is finished as well.
			if (game instanceof OnlineServiceActivity)
				game.finish();
			this.listener.activity.finish();
		}
	}
