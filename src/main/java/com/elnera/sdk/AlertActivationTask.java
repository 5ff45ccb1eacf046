/*
 * UI-thread step for the LoginAlert flow when activation is required: dismisses the alert's login
 * dialog, records LoginAlert's saved name and password in SessionStore, then starts
 * PhoneActivateActivity with the given context.
 */
package com.elnera.sdk;

import android.content.Context;

import com.elnera.sdk.session.SessionStore;

class AlertActivationTask implements Runnable{
	final AlertResponseHandler handler;
	private final Context context;
	AlertActivationTask(AlertResponseHandler handler,Context context){
		this.handler = handler;
		this.context = context;
	}
	
	@Override
	public void run() {
		LoginAlert.loginDialog.dismiss();
		// 激活后用这组账号密码重新登录
		SessionStore.setLoginAccount(LoginAlert.savedName);
		SessionStore.setLoginPassword(LoginAlert.savedPassword);
		PhoneActivateActivity.start(context,
				context, LoginAlert.savedName, LoginAlert.sdkInterface);

	}
}
