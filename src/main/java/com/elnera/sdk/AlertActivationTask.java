package com.elnera.sdk;

import android.content.Context;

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
		PhoneActivateActivity.start(context,
				context, LoginAlert.savedName, LoginAlert.sdkInterface);

	}
}
