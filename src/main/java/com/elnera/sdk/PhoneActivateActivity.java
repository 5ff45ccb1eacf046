/*
 * Activation screen. start records the login and register contexts, the account and the callback
 * in static fields, then launches the activity from the login context. onCreate sets up two
 * progress dialogs, the code input and the submit and close listeners. Those listeners read this
 * state when they run.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.elnera.sdk.util.CusProcessDialog;

/**
 * 账号激活页面：登录返回406时输入激活码，激活后自动重新登录
 */
public class PhoneActivateActivity extends Activity {
	// 登录页面与注册页面，激活登录成功后关闭
	static Context loginHost, registerHost;
	// 待激活的账号
	static String phoneNumber;
	static ElneraSDKInterface sdkInterface;
	EditText codeText;
	/**
	 * loadingDialog covers the activation request, and PhoneActivateErrorRunnable dismisses it on
	 * failure. requestDialog holds the 登录中... text for the login that follows.
	 */
	CusProcessDialog loadingDialog, requestDialog;

	public static void start(Context loginContext, Context registerContext,
			String account, ElneraSDKInterface listener) {
		loginHost = loginContext;
		registerHost = registerContext;
		phoneNumber = account;
		sdkInterface = listener;
		// The launch uses the first context. RegisterTask passes its own context there and the
		// register activity as the second.
		loginContext.startActivity(new Intent(loginContext,
				PhoneActivateActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"phone_activate_activity"));
		loadingDialog = new CusProcessDialog(this, "激活中...", false);
		requestDialog = new CusProcessDialog(this, "登录中...", false);
		codeText = (EditText) findViewById(MResource.getIdByName(this, "id",
				"activate_code"));
		findViewById(MResource.getIdByName(this, "id", "activate_submit"))
				.setOnClickListener(new PhoneActivateSubmitListener(this));
		findViewById(MResource.getIdByName(this, "id", "activate_close"))
				.setOnClickListener(new PhoneActivateBackListener(this));
	}
}
