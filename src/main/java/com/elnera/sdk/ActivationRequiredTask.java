/*
 * Runs on the UI thread when the login reply asks for activation: closes the progress dialog,
 * stores the entered name and password in SessionStore, and opens PhoneActivateActivity for that
 * name.
 */
package com.elnera.sdk;

import com.elnera.sdk.session.SessionStore;

class ActivationRequiredTask implements Runnable{
	final LoginResponseHandler parent;
	ActivationRequiredTask(LoginResponseHandler parent){
		this.parent = parent;
	}
	@Override
	public void run() {
		parent.parent.activity.loginDialog.dismiss();
		// 激活后用这组账号密码重新登录
		SessionStore.setLoginAccount(parent.parent.activity.enteredName);
		SessionStore.setLoginPassword(parent.parent.activity.enteredPassword);
		PhoneActivateActivity.start(parent.parent.activity,
				parent.parent.activity, parent.parent.activity.enteredName,LoginActivity.sdkInterface);
	}
}
