/*
 * Prints a console line, then starts third-party login through ElneraSDK.Tencent_ThirdLogin with a
 * fixed numeric id, a fixed string, "0" and the host's sdkInterface.
 */
package com.elnera.sdk;

import android.view.View;

class TencentLoginClick implements View.OnClickListener {
	final LoginActivity activity;

	TencentLoginClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		System.out.println("======Tencent登录");
		ElneraSDK.Tencent_ThirdLogin(activity, 801281094L,
				"YOUR_TENCENT_APP_SECRET", "0",
				LoginActivity.sdkInterface);
	}

}
