/*
 * Checks the phone number and verification code typed into a BindPhoneAlertActivity, then sends a
 * GET request that binds the phone and hands the reply to a BindPhoneAlertCallback. Checks run in
 * order (phone present, phone format, code present), and the first failure shows a toast and
 * returns. The loading dialog is shown just before the request goes out.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.InputValidator;

class BindPhoneAlertSubmitListener implements View.OnClickListener
{
	final BindPhoneAlertActivity activity;

	BindPhoneAlertSubmitListener(BindPhoneAlertActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		String code = activity.codeInput.getText().toString();
		// The phone number is stored on the activity before any check runs, so the field holds the
		// typed text even when validation then rejects it.
		activity.phoneNumber = activity.phoneInput.getText().toString();
		if (activity.phoneNumber == null || "".equals(activity.phoneNumber))
		{
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
			return;
		}
		
		if (!InputValidator.isValidPhoneNumber(activity.phoneNumber))
		{
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			return;
		}

		if ((code == null || "".equals(code)))
		{
			Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (code.length() < 1)
		{
			Toast.makeText(activity, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		
		activity.verifyingDialog.show();
		// The account sent is the activity's static account field, not the session uid, while the
		// session key still comes from SessionStore.
		NetApi.sendGetRequest(NetApi.buildBindingPhoneUrl(activity, BindPhoneAlertActivity.account, activity.phoneNumber, code, ElneraSDK.getAdvertInfo(activity), SessionStore.getSessionKey()), new BindPhoneAlertCallback(this));
	}
}
