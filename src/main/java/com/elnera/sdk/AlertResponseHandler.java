/*
 * Routes LoginAlert login replies to a task chosen by HTTP status and posts it through
 * LoginAlert.activity.runOnUiThread, so the task can touch dialogs and toasts. Status 200 goes to
 * AlertLoginSuccessTask, 417 to AlertReloginTask and 406 to AlertActivationTask. Any other status
 * goes to AlertLoginErrorTask, and transport errors go to AlertNetworkErrorTask.
 */
package com.elnera.sdk;

import android.content.Context;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class AlertResponseHandler implements ResponseCallback {

	private final Context context;
	
	AlertResponseHandler(Context context){
		this.context = context;
	}

	@Override
	public void onResult(int status, final String result) {
		ZqDebug.debug("loginComplete",result);
		if (status == 200) {
			// The static value is set before the success task is posted, so it is already in place
			// when that task runs.
			LoginActivity.extraValue = "001";
			LoginAlert.activity.runOnUiThread(new AlertLoginSuccessTask(AlertResponseHandler.this,context, result));

		} else if (status == 417) {
			LoginAlert.activity.runOnUiThread(new AlertReloginTask(AlertResponseHandler.this,context,result));         

		}

		else if (status == 406) {

			LoginAlert.activity.runOnUiThread(new AlertActivationTask(AlertResponseHandler.this,context));

		}

		else {

			LoginAlert.activity.runOnUiThread(new AlertLoginErrorTask(AlertResponseHandler.this,context,result));

		}
	}

	@Override
	public void onError(SdkException error) {

		LoginAlert.activity.runOnUiThread(new AlertNetworkErrorTask(AlertResponseHandler.this,context));

	}
}
