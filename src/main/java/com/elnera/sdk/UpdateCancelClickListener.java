/*
 * Cancel button of the update dialog: shows a cancel toast and calls versionReqFinish, the same
 * signal that the version error and latest-version paths send.
 */
package com.elnera.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

class UpdateCancelClickListener implements
	android.content.DialogInterface.OnClickListener {
	private final Context context;
	private final ElneraSDKInterface callback;

	UpdateCancelClickListener(Context context, ElneraSDKInterface callback) {
		super();
		this.context = context;
		this.callback = callback;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(context, "取消", 5000).show();
		callback.versionReqFinish();
	}
}
