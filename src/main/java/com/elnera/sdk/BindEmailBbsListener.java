/*
 * From the bind-email screen, opens GameCenterActivity with mode 2, using the host context and SDK
 * interface that BindEmailActivity holds statically.
 */
package com.elnera.sdk;

import android.view.View;

class BindEmailBbsListener implements View.OnClickListener {

		final BindEmailActivity activity;

		BindEmailBbsListener(BindEmailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			GameCenterActivity.start(BindEmailActivity.hostContext, null, 2, BindEmailActivity.sdkInterface);
		}
	}
