/*
 * Completes a successful LoginAlert login. It closes the dialog, marks the session logged in,
 * hands the response to NetApi.parseLoginResponse, records the "login" event with adverManager,
 * then reports to the host.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class AlertLoginSuccessTask implements Runnable{
	 final AlertResponseHandler handler;
	private final Context context;
	private final String response;

	AlertLoginSuccessTask(AlertResponseHandler handler,Context context,String response){
		
		this.handler = handler;
		this.context = context;
		this.response = response;
	}
	@Override
	public void run() {
		LoginAlert.loginDialog.dismiss();
		SessionStore.setLoggedIn(true);
		Toast.makeText(context, "登录成功!", Toast.LENGTH_LONG)
				.show();
		NetApi.parseLoginResponse(response, context);
		
		ElneraSDK.adverManager(context,"login");
		// Runs after parseLoginResponse, so the user id, uid and session key are read from
		// SessionStore only once the response has been handled.
		LoginAlert.sdkInterface.loginFinish(SessionStore.isLoggedIn(),SessionStore.getUserId(),SessionStore.getUid(),SessionStore.getSessionKey());
	}
}
