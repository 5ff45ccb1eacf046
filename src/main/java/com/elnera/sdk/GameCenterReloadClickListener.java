package com.elnera.sdk;

import android.view.View;

/**
 * Reload button of the game center bar.
 */
class GameCenterReloadClickListener implements View.OnClickListener {
		final GameCenterActivity activity;

		GameCenterReloadClickListener(GameCenterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Dismisses a dialog that exists and is showing; after that it is shown again and the
			// page is reloaded.
			if (this.activity.loadingDialog != null
					&& this.activity.loadingDialog.isShowing()) {
				this.activity.loadingDialog.dismiss();
			}
			// Unlike the check above, this line needs loadingDialog to be non-null.
			activity.loadingDialog.show();
			activity.webView.reload();
		}
	}
