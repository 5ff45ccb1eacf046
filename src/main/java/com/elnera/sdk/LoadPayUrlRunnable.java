/*
 * Loads into the web view a pay URL that NetApi.buildPayUrl builds from the session uid,
 * GameCenterActivity's two static extras and LoginActivity.extraValue.
 */
package com.elnera.sdk;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class LoadPayUrlRunnable implements Runnable {
	
		final GameCenterActivity activity;

		LoadPayUrlRunnable(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.webView.loadUrl(NetApi.buildPayUrl(this.activity,
					SessionStore.getUid(), GameCenterActivity.extraOne, GameCenterActivity.extraTwo,
					LoginActivity.extraValue));
		}
	}
