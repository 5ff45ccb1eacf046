package com.elnera.sdk;

class ActivationRequiredTask implements Runnable{
	final LoginResponseHandler parent;
	ActivationRequiredTask(LoginResponseHandler parent){
		this.parent = parent;
	}
	@Override
	public void run() {
		parent.parent.activity.loginDialog.dismiss();
		PhoneActivateActivity.start(parent.parent.activity,
				parent.parent.activity, parent.parent.activity.savedAccountName,LoginActivity.sdkInterface);
	}
}
