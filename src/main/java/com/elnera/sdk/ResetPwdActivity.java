/*
 * start stores the account, the validated code and the source type in static fields, then launches
 * the activity. The submit listener checks the new password and sends it together with the code.
 * The reply comes back through this activity's ResponseCallback methods, to ResetPwdResultRunnable
 * or to ResetPwdNetworkErrorRunnable on the UI thread.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.util.CusProcessDialog;

/**
 * 重置密码：验证码验证通过后设置新密码，然后用新密码登录
 */
public class ResetPwdActivity extends Activity implements ResponseCallback {
	static Context hostContext;
	static String account;
	/**
	 * The code from the earlier verification step. It is sent with the new password through
	 * buildNewPasswordUrl.
	 */
	static String passValidateCode;
	// 0 从登录页面进入，1 从弹窗登录进入
	static int sourceType;
	EditText newPwdInput, confirmInput;
	CusProcessDialog loadingDialog;
	/**
	 * The submit listener sets this before the request is sent. After a 200 reply it is read to
	 * log in with the new password.
	 */
	String newPassword;

	public static void start(Context context, String name, String code,
			int type) {
		hostContext = context;
		account = name;
		passValidateCode = code;
		sourceType = type;
		context.startActivity(new Intent(context, ResetPwdActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"resetpwd_activity"));
		loadingDialog = new CusProcessDialog(this, "提交中...", false);
		newPwdInput = (EditText) findViewById(MResource.getIdByName(this, "id",
				"newpwd"));
		confirmInput = (EditText) findViewById(MResource.getIdByName(this,
				"id", "re_newpwd"));
		findViewById(MResource.getIdByName(this, "id", "forgot_submit"))
				.setOnClickListener(new ResetPwdSubmitClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "goback"))
				.setOnClickListener(new ResetPwdBackClickListener(this));
	}

	@Override
	public void onResult(int statusCode, String result) {
		runOnUiThread(new ResetPwdResultRunnable(this, statusCode, result));
	}

	@Override
	public void onError(SdkException e) {
		runOnUiThread(new ResetPwdNetworkErrorRunnable(this));
	}
}
