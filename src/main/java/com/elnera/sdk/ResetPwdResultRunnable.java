/*
 * Handles the reset reply on the UI thread. The loading dialog closes first. A 200 reply closes
 * the old login screen and logs in again, a 417 reply clears the stored token, and any other
 * status shows the server message.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.util.AccessTokenKeeper;

class ResetPwdResultRunnable implements Runnable {
	final ResetPwdActivity activity;
	private final int statusCode;
	private final String result;

	ResetPwdResultRunnable(final ResetPwdActivity activity, final int statusCode,
			final String result) {
		this.activity = activity;
		this.statusCode = statusCode;
		this.result = result;
	}

	@Override
	public void run() {
		activity.loadingDialog.dismiss();
		if (statusCode == 200) {
			Toast.makeText(activity, "密码重置成功",
					Toast.LENGTH_LONG).show();
			// 关闭原来的登录页面或登录弹窗，用新密码登录
			if (ResetPwdActivity.hostContext instanceof LoginActivity) {
				((Activity) ResetPwdActivity.hostContext).finish();
			} else {
				LoginAlert.dismissDialog();
			}
			// A sourceType of 0 uses LoginActivity's callback and any other value uses
			// LoginAlert's, so the new login reports through the screen the reset began from.
			LoginActivity.startWithAccount(activity, ResetPwdActivity.account,
					activity.newPassword, ResetPwdActivity.sourceType == 0 ? LoginActivity.sdkInterface
							: LoginAlert.sdkInterface);
			activity.finish();
		} else if (statusCode == 417) {
			// For a 417 reply the saved access token is cleared, and a request to log in again is
			// added after the server's message.
			new AccessTokenKeeper(activity).cleanAccessToken();
			Toast.makeText(activity,
					NetApi.parseErrorMessage(result) + "请退出重新登录",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity,
					NetApi.parseErrorMessage(result), Toast.LENGTH_LONG)
					.show();
		}
	}
}
