/*
 * Handles a LoginAlert login reply that requires signing in again. It clears the access token held
 * by tokenKeeper and the saved password for savedName. It then shows the server message with a
 * prompt to log out and log in again, and marks the session logged out.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class AlertReloginTask implements Runnable{
	final AlertResponseHandler handler;
	private final Context context;
	private final String response;
	
	AlertReloginTask(AlertResponseHandler handler,Context context,String response){
		this.handler = handler;
		this.context = context;
		this.response = response;
	}
	@Override
	public void run() {
		LoginAlert.loginDialog.dismiss();
		LoginAlert.tokenKeeper.cleanAccessToken();
		LoginAlert.passwordPrefs.edit()
				.remove(LoginAlert.savedName).commit();
		Toast.makeText(context,
				NetApi.parseErrorMessage(response)
						+ "，请退出重新登陆", Toast.LENGTH_LONG).show();
		SessionStore.setLoggedIn(false);
	}
	
}
