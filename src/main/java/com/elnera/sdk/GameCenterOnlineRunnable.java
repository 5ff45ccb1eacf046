/*
 * Switches from the game center to online service: it dismisses a showing loading dialog, starts
 * OnlineServiceActivity with mode 1 and the game center's SDK interface, then finishes the game
 * center.
 */
package com.elnera.sdk;

class GameCenterOnlineRunnable implements Runnable {
	
		final GameCenterOnlineClickListener listener;

		GameCenterOnlineRunnable(GameCenterOnlineClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			if (this.listener.activity.loadingDialog != null
					&& this.listener.activity.loadingDialog.isShowing()) {
				this.listener.activity.loadingDialog.dismiss();
			}
			OnlineServiceActivity.start(this.listener.activity, 1,
					GameCenterActivity.sdkInterface);
			this.listener.activity.finish();
		}
	}
