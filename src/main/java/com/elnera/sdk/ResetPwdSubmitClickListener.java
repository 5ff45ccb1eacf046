/*
 * Checks the new password and its confirmation. When both pass, it shows the loading dialog and
 * sends the reset request with the activity as the callback.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.util.InputValidator;

class ResetPwdSubmitClickListener implements OnClickListener {
	final ResetPwdActivity activity;

	ResetPwdSubmitClickListener(final ResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The value is stored on the activity before it is checked, so a rejected entry still
		// replaces newPassword. Only a submission that passes is ever sent.
		activity.newPassword = activity.newPwdInput.getText().toString();
		if (!InputValidator.isValidPassword(activity.newPassword)) {
			Toast.makeText(activity, "密码由6-32位字母,数字,下划线组成，字母区分大小写",
					Toast.LENGTH_LONG).show();
			return;
		}
		// This check comes after the format rule, so a mismatch is reported only for a password
		// that is already well formed.
		if (!activity.newPassword.equals(activity.confirmInput.getText().toString())) {
			Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
			return;
		}
		// The dialog appears only after both checks pass, and both response runnables dismiss it
		// first.
		activity.loadingDialog.show();
		NetApi.sendGetRequest(NetApi.buildNewPasswordUrl(activity,
				ResetPwdActivity.account, activity.newPassword,
				ResetPwdActivity.passValidateCode, ElneraSDK.getAdvertInfo(activity)),
				activity);
	}
}
