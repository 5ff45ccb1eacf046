/*
 * Handles the send-code button of the bind-phone screen. It first checks that SessionStore has a
 * uid and that the phone field holds a valid number, then shows the loading dialog, starts
 * activity.countDownTimer and sends a GET request whose reply goes to SendSmsCallback.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.InputValidator;

class SendSmsCodeClickListener implements View.OnClickListener {
	final BindPhoneActivity activity;

	SendSmsCodeClickListener(BindPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) { // 获取验证码
		// Without a uid the phone number is not checked at all.
		if (SessionStore.getUid() == null || "".equals(SessionStore.getUid())) {
			Toast.makeText(activity, "您还没有登录", Toast.LENGTH_LONG).show();
			return;
		}
		activity.codeText.getText().toString();
		String bindNum = activity.bindNumText.getText().toString();
		if (bindNum == null || "".equals(bindNum)) {
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
		} else if (!InputValidator.isValidPhoneNumber(bindNum)) {
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		} else {
			// The loading dialog and countdown start before the request. The reply's tasks dismiss
			// the dialog, on a transport error too.
			activity.loadingDialog.show();
			activity.countDownTimer.start(); // 点击发送验证码开始倒计时
			String url = NetApi.buildBindingValidateUrl(activity,
				SessionStore.getUid(), activity.bindNumText.getText()
					.toString(), ElneraSDK.getAdvertInfo(activity),
				SessionStore.getSessionKey());

			NetApi.sendGetRequest(url, new SendSmsCallback(this));
		}
	}
}
