/*
 * Checks the username and password on the login screen and, when both pass, shows the progress
 * dialog and sends the login GET request. The checks run in this order: empty name, empty
 * password, account or email format, password format. The first one that fails shows a toast and
 * stops. The reply goes to LoginResponseHandler, whose tasks read the enteredName and
 * enteredPassword stored here.
 */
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
		activity.enteredName = activity.usernameInput.getText().toString();
		activity.enteredPassword= activity.passwordInput.getText().toString();
		// 切换用户登录时，清掉以前保存的密码
		if (!activity.enteredName.equals(activity.currentAccount)) {
			activity.passwordPrefs.edit().remove("accountname").commit();
			activity.passwordPrefs.edit().remove("password").commit();
		}
		if (activity.enteredName.equals("")|| activity.enteredName.length() == 0) {

			Toast toast = Toast.makeText(activity, "请输入通行证账号",
					Toast.LENGTH_SHORT);
			toast.setMargin(0, 0.5f);
			toast.show();
		} else if (activity.enteredPassword.equals("") || activity.enteredPassword.length() == 0) {

			activity.passwordPrefs
					.edit()
					.putString(activity.enteredName,
							TripleDesUtil.encryptToBase64(activity.enteredPassword))
					.commit();
			Toast toast = Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT);

			toast.setMargin(0, 0.5f);
			toast.show();
		} else if (!InputValidator.isValidAccount(activity.enteredName)
				&& !InputValidator.isValidEmail(activity.enteredName)) {

			Toast toast = Toast.makeText(
					activity,
					"账号由4-32位字母,数字,下划线组成，首位为字母或数字,"
					+ "也支持邮箱格式",
					Toast.LENGTH_LONG);

			toast.setMargin(0, 0.5f);
			toast.show();

		} else if (!InputValidator.isValidPassword(activity.enteredPassword)) {

			Toast toast = Toast.makeText(activity,
					"密码由6-32位字母,数字,下划线组成，字母区分大小写",
					Toast.LENGTH_LONG);

			toast.setMargin(0, 0.5f);
			toast.show();
		} else {
			activity.loginDialog.show();	

			// The URL carries the credentials plus ElneraSDK.getAdvertInfo. Every task
			// LoginResponseHandler can post dismisses the dialog shown just above.
			NetApi.sendGetRequest(
					NetApi.buildLoginUrl(activity,activity.enteredName, activity.enteredPassword, 
										ElneraSDK.getAdvertInfo(activity)),
					new LoginResponseHandler(LoginClick.this));

		}

	}
}
