/*
 * Applies the registration result. On 200 it sets ElneraSDK.reg_Result, saves the new account and
 * password to SessionStore, shows the success dialog and schedules RegisterTask 5000 ms later.
 * Otherwise it clears reg_Result and posts an error-toast task with the server message.
 */
package com.elnera.sdk;

import android.content.Context;
import android.os.Handler;

import com.elnera.sdk.session.SessionStore;

class RegisterResultRunnable implements Runnable {
	final RegisterActivity activity;
	private final int resultCode;
	private final Context context;
	private final String message;

	RegisterResultRunnable(final RegisterActivity activity,
			final int resultCode, final Context context, final String message) {
		this.activity = activity;
		this.resultCode = resultCode;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		if (this.resultCode == 200) {
			// The loading dialog is dismissed here only for a 200; the failure path leaves that to
			// the posted task.
			this.activity.loadingDialog.dismiss();

			// 修改注册结果状态
			ElneraSDK.reg_Result = true;
			// 保存注册用户的信息
			SessionStore.setLoginAccount(this.activity.account);
			// The credentials come from the fields RegisterSubmitListener filled before sending.
			SessionStore.setLoginPassword(this.activity.password);

			this.activity.successDialog.show();
			// A Handler built with no arguments binds to the current thread's Looper, so this
			// branch has to run on a looper thread such as the UI thread.
			final Handler handler = new Handler();
			handler.postDelayed(new RegisterTask(this, this.context), 5000);
		} else {// 注册失败
			ElneraSDK.reg_Result = false;
			this.activity.runOnUiThread(new RegisterErrorToastTask(this,
					this.context, this.message));
		}
	}

}
