/*
 * Prints a console line, then starts third-party login through ElneraSDK.QQ_ThirdLogin with the
 * activity, fixed string arguments and the host's sdkInterface.
 */
package com.elnera.sdk;

import android.view.View;

class QqLoginClick implements View.OnClickListener{
	final LoginActivity activity;
	
	QqLoginClick(LoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		System.out.println("======QQ登录");
		ElneraSDK.QQ_ThirdLogin(activity, "YOUR_QQ_APP_ID", "0",LoginActivity.sdkInterface);
	}
}
