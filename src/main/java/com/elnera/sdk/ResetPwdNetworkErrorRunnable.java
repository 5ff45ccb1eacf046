/*
 * After a transport error in the reset request, this closes the loading dialog and shows a long
 * network-error toast on the reset screen.
 */
package com.elnera.sdk;

import android.widget.Toast;

class ResetPwdNetworkErrorRunnable implements Runnable {
	final ResetPwdActivity activity;

	ResetPwdNetworkErrorRunnable(final ResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingDialog.dismiss();
		Toast.makeText(activity, "网络异常，请检查网络后重试",
				Toast.LENGTH_LONG).show();
	}
}
