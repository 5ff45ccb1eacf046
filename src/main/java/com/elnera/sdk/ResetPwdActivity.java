package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;
import com.elnera.sdk.util.InputValidator;

/**
 * 重置密码：验证码验证通过后设置新密码，然后用新密码登录
 */
public class ResetPwdActivity extends Activity implements View.OnClickListener,
		ResponseCallback {
	static Context hostContext;
	static String account;
	static String passValidateCode;
	// 0 从登录页面进入，1 从弹窗登录进入
	static int sourceType;
	EditText newPwdInput, confirmInput;
	CusProcessDialog loadingDialog;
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
				.setOnClickListener(this);
		findViewById(MResource.getIdByName(this, "id", "goback"))
				.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getIdByName(this, "id", "goback")) {
			finish();
			return;
		}
		newPassword = newPwdInput.getText().toString();
		if (!InputValidator.isValidPassword(newPassword)) {
			Toast.makeText(this, "密码由6-32位字母,数字,下划线组成，字母区分大小写",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (!newPassword.equals(confirmInput.getText().toString())) {
			Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
			return;
		}
		loadingDialog.show();
		NetApi.sendGetRequest(NetApi.buildNewPasswordUrl(this, account,
				newPassword, passValidateCode, ElneraSDK.getAdvertInfo(this)),
				this);
	}

	@Override
	public void onResult2(final int statusCode, final String result) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingDialog.dismiss();
				if (statusCode == 200) {
					Toast.makeText(ResetPwdActivity.this, "密码重置成功",
							Toast.LENGTH_LONG).show();
					// 关闭原来的登录页面或登录弹窗，用新密码登录
					if (hostContext instanceof LoginActivity) {
						((Activity) hostContext).finish();
					} else {
						LoginAlert.dismissDialog();
					}
					LoginActivity.startWithAccount(ResetPwdActivity.this, account,
							newPassword, sourceType == 0 ? LoginActivity.sdkInterface
									: LoginAlert.sdkInterface);
					finish();
				} else if (statusCode == 417) {
					new AccessTokenKeeper(ResetPwdActivity.this).cleanAccessToken();
					Toast.makeText(ResetPwdActivity.this,
							NetApi.parseErrorMessage(result) + "请退出重新登录",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(ResetPwdActivity.this,
							NetApi.parseErrorMessage(result), Toast.LENGTH_LONG)
							.show();
				}
			}
		});
	}

	@Override
	public void onError(SdkException e) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingDialog.dismiss();
				Toast.makeText(ResetPwdActivity.this, "网络异常，请检查网络后重试",
						Toast.LENGTH_LONG).show();
			}
		});
	}
}
