/*
 * Posts ReloadHomeRunnable to the activity's UI thread, passing itself so the runnable can reach
 * the activity.
 */
package com.elnera.sdk;

import android.view.View;

class ReloadHomeClickListener implements View.OnClickListener {
		final GameCenterActivity activity;

		ReloadHomeClickListener(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.runOnUiThread(new ReloadHomeRunnable(this));
		}
	}
