package com.elnera.sdk;

import android.view.View;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.util.InputValidator;
import com.elnera.sdk.util.TripleDesUtil;

class LoginClick implements View.OnClickListener{
	
	final LoginActivity activity;
	LoginClick(LoginActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.savedAccountName = activity.usernameInput.getText().toString();
		activity.currentName= activity.passwordInput.getText().toString();
		// 切换用户登录时，清掉以前保存的密码
		if (!activity.savedAccountName.equals(activity.currentAccount)) {
			activity.passwordPrefs.edit().remove("accountname").commit();
			activity.passwordPrefs.edit().remove("password").commit();
		}
		if (activity.savedAccountName.equals("")|| activity.savedAccountName.length() == 0) {

			Toast toast = Toast.makeText(activity, "请输入通行证账号",
					Toast.LENGTH_SHORT);
			toast.setMargin(0, 0.5f);
			toast.show();
		} else if (activity.currentName.equals("") || activity.currentName.length() == 0) {

			activity.passwordPrefs
					.edit()
					.putString(activity.savedAccountName,
							TripleDesUtil.encryptToBase64(activity.currentName))
					.commit();
			Toast toast = Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT);

			toast.setMargin(0, 0.5f);
			toast.show();
		} else if (!InputValidator.isValidAccount(activity.savedAccountName)
				&& !InputValidator.isValidEmail(activity.savedAccountName)) {

			Toast toast = Toast.makeText(
					activity,
					"账号由4-32位字母,数字,下划线组成，首位为字母或数字,"
					+ "也支持邮箱格式",
					Toast.LENGTH_LONG);

			toast.setMargin(0, 0.5f);
			toast.show();

		} else if (!InputValidator.isValidPassword(activity.currentName)) {

			Toast toast = Toast.makeText(activity,
					"密码由6-32位字母,数字,下划线组成，字母区分大小写",
					Toast.LENGTH_LONG);

			toast.setMargin(0, 0.5f);
			toast.show();
		} else {
			activity.loginDialog.show();	

			NetApi.sendGetRequest(
					NetApi.buildLoginUrl(activity,activity.savedAccountName, activity.currentName, 
										ElneraSDK.getAdvertInfo(activity)),
					new LoginResponseHandler(LoginClick.this));

		}

	}
}
