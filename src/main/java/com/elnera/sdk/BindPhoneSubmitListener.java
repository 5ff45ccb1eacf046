/*
 * Handles the bind button in BindPhoneActivity for a user who is already logged in. It validates
 * in order (session uid, phone presence and format, code presence), and each failure stops with a
 * toast. It then shows the binding dialog and sends the GET request, and BindPhoneCallback
 * receives the result.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.InputValidator;

class BindPhoneSubmitListener implements View.OnClickListener
{
	final BindPhoneActivity activity;

	BindPhoneSubmitListener(BindPhoneActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// An empty uid, the default in SessionStore, counts as not logged in, so a bind request
		// without a session never goes out.
		if (SessionStore.getUid() == null || "".equals(SessionStore.getUid()))
		{
			Toast.makeText(activity, "您还没有登录", Toast.LENGTH_LONG).show();
			return;
		}		
		String phone = activity.bindNumText.getText().toString();
		if (phone == null || "".equals(phone))
		{
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
			return;
		}

		if (!InputValidator.isValidPhoneNumber(phone))
		{
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			return;
		}
		
		String code = activity.codeText.getText().toString();
		if (code == null || "".equals(code))
		{
			Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		if (code.length() < 1)
		{
			Toast.makeText(activity, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		
		activity.bindingDialog.show();
		// The session uid, not a typed account, identifies the user in the request.
		NetApi.sendGetRequest(NetApi.buildBindingPhoneUrl(activity, SessionStore.getUid(), phone, code, ElneraSDK.getAdvertInfo(activity), SessionStore.getSessionKey()), new BindPhoneCallback(this));
	}
}
