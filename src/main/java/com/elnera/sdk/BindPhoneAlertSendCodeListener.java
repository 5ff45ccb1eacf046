/*
 * Handles the click that requests an SMS verification code for phone binding. It copies the typed
 * number into the activity's phoneNumber field, which BindPhoneAlertSuccessTask later saves to the
 * session. Empty or invalid input gets a toast. Otherwise it starts the countdown and a progress
 * dialog, then sends the request, and the result returns through BindPhoneAlertSendCodeCallback.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.InputValidator;

class BindPhoneAlertSendCodeListener implements View.OnClickListener {

	final BindPhoneAlertActivity activity;

	BindPhoneAlertSendCodeListener(BindPhoneAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String account;
		// 获取文本
		activity.phoneNumber = activity.phoneInput.getText()
				.toString();

		// 判断内容和规则
		if (activity.phoneNumber == null
				|| "".equals(activity.phoneNumber)) {
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_LONG)
					.show();
		} else if (!InputValidator.isValidPhoneNumber(activity.phoneNumber)) {
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_LONG)
					.show();
		} else {
			// The countdown starts before the request, so it runs whether the send succeeds or
			// fails.
			activity.countDownTimer.start();
			activity.fetchingDialog.show();

			account = BindPhoneAlertActivity.account;

			NetApi.sendGetRequest(NetApi.buildBindingValidateUrl(
					activity, account, activity.phoneNumber, ElneraSDK
							.getAdvertInfo(activity),
					SessionStore.getSessionKey()),
					new BindPhoneAlertSendCodeCallback(this));
		}
	}
}
