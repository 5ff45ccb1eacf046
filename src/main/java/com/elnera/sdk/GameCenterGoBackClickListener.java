/*
 * The game center's back button closes the loading dialog if it is up, then steps the WebView back
 * one page.
 */
package com.elnera.sdk;

import android.view.View;

class GameCenterGoBackClickListener implements View.OnClickListener {
		final GameCenterActivity activity;

		GameCenterGoBackClickListener(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (this.activity.loadingDialog != null
					&& this.activity.loadingDialog.isShowing()) {
				this.activity.loadingDialog.dismiss();
			}
			// On the first page canGoBack is false, so a click only clears the dialog.
			if (this.activity.webView.canGoBack())
				this.activity.webView.goBack();
		}
	}
