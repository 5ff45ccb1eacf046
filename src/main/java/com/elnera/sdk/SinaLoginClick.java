/*
 * Prints a console line, then starts third-party login through ElneraSDK.Sina_ThirdLogin with
 * fixed key and redirect strings, "0" and the host's sdkInterface.
 */
package com.elnera.sdk;

import android.view.View;

class SinaLoginClick implements  View.OnClickListener{
	final LoginActivity activity;
	SinaLoginClick(LoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		System.out.println("======Sina登录");
		ElneraSDK.Sina_ThirdLogin(activity, "YOUR_SINA_APP_KEY",
				"http://www.baidu.com", "0", LoginActivity.sdkInterface);
	}
}
