/*
 * Handles a failed LoginAlert login on the UI thread by closing the dialog, wiping stored
 * credentials and showing the server's error text. It turns auto-login off, removes the saved
 * password for LoginAlert.savedName and marks the session as logged out.
 */
package com.elnera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class AlertLoginErrorTask implements Runnable{
	
	final AlertResponseHandler handler;
	private final String response;
	private final Context context;
	AlertLoginErrorTask(AlertResponseHandler handler,final Context context,String response){
		this.handler = handler;
		this.context = context;
		this.response = response;
	}
	@Override
	public void run() {
		LoginAlert.loginDialog.dismiss();
		
		// Writing empty values together with state=false means a later auto-login read finds no
		// name, password or token.
		SharedPreferences.Editor autoLoginEditor = LoginAlert.autoLoginPrefs.edit();
		autoLoginEditor.putBoolean("state", false);
		autoLoginEditor.putString("name", "");
		autoLoginEditor.putString("password", "");
		autoLoginEditor.putString("token", "");
		autoLoginEditor.commit();
		
		LoginAlert.passwordPrefs.edit()
				.remove(LoginAlert.savedName).commit();
		Toast.makeText(context, NetApi.parseErrorMessage(response),
				Toast.LENGTH_LONG).show();
		SessionStore.setLoggedIn(false);

	}
	
}
