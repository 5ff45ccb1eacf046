/*
 * Receives the login result for LoginClick and posts one UI-thread task for each outcome onto its
 * activity. Status 200 runs LoginSuccessTask, 417 ReloginRequiredTask, 406 ActivationRequiredTask
 * and any other status LoginErrorTask. Transport errors run NetworkErrorTask. Each task reaches
 * the activity through parent.parent.
 */
package com.elnera.sdk;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class LoginResponseHandler implements ResponseCallback{
	final LoginClick parent;
	LoginResponseHandler(LoginClick parent){
		this.parent = parent;
	}
	@Override
	public void onResult(int status, final String result) {
		ZqDebug.debug("==登录回调==", result);
		if (status == 200) {
			LoginActivity.extraValue = "001";
			parent.activity.runOnUiThread(new LoginSuccessTask(LoginResponseHandler.this,result));
			
		} else if (status == 417) {
			
			parent.activity.runOnUiThread(new ReloginRequiredTask(LoginResponseHandler.this,result));
			
		}
		
		else if (status == 406) {

			parent.activity.runOnUiThread(new ActivationRequiredTask(LoginResponseHandler.this));
		}
		else {
			
			parent.activity.runOnUiThread(new LoginErrorTask(LoginResponseHandler.this,result));
			
		}
	}

	@Override
	public void onError(SdkException error) {
		parent.activity.runOnUiThread(new NetworkErrorTask(LoginResponseHandler.this));

	}
}
