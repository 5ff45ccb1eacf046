/*
 * Submit handler for registration. It copies the account and password fields into the activity and
 * checks each with InputValidator, showing a short, raised toast with the rule on the first
 * failure. When both pass, it builds the register URL and sends it with the activity itself as the
 * response callback.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.util.InputValidator;

class RegisterSubmitListener implements OnClickListener {
	final RegisterActivity activity;

	RegisterSubmitListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		//获取输入框内容
		this.activity.account = this.activity.accountInput.getText()
				.toString();
		this.activity.password = this.activity.passwordInput.getText()
				.toString();
				//验证账号是否符合要求
		if (InputValidator.isValidAccount(this.activity.account)==false) {
			final Toast toast = Toast.makeText(this.activity,
					"账号由4-32位字母,数字,下划线组成，首位为字母或数字",
					Toast.LENGTH_SHORT);
			// A vertical margin of 0.5 screen height moves the toast away from its default spot.
			toast.setMargin((float) 0, (float) 0.5);
			toast.show();
			return;
		}

		//验证密码是否符合要求
		if (InputValidator.isValidPassword(this.activity.password)==false) {

			final Toast toast = Toast.makeText(this.activity,
					"密码由6-32位字母,数字,下划线组成，字母区分大小写",
					Toast.LENGTH_SHORT);
			toast.setMargin((float) 0, (float) 0.5);
			toast.show();
			return;
		}

		final SharedPreferences networkInitInfo = this.activity
				.getSharedPreferences("networkInitInfo", Activity.MODE_PRIVATE);

		final String url = NetApi.buildRegisterUrl(this.activity,
				this.activity.account, this.activity.password, "3", "",
				ElneraSDK.getAdvertInfo(this.activity));
		// The cast requires RegisterActivity to implement ResponseCallback; otherwise it throws
		// ClassCastException before any request is sent.
		NetApi.sendGetRequest(url, (ResponseCallback) this.activity);//发网络请求
		// The loading dialog opens only after the request has been handed to NetApi.
		this.activity.loadingDialog.show();
	}
}
