/*
 * Handles on the UI thread any login status other than 200, 406 or 417. It closes the dialog,
 * shows the parsed server error, deletes the saved password for enteredName and marks the session
 * logged out.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class LoginErrorTask implements Runnable{
	final LoginResponseHandler parent;
	private final String response;
	LoginErrorTask( final LoginResponseHandler parent,String response){
		this.parent = parent;
		this.response = response;
	}
	@Override
	public void run() {
		parent.parent.activity.loginDialog.dismiss();
		Toast.makeText(parent.parent.activity, NetApi.parseErrorMessage(response),
				Toast.LENGTH_LONG).show();
		parent.parent.activity.passwordPrefs.edit()
				.remove(parent.parent.activity.enteredName).commit();
		SessionStore.setLoggedIn(false);
	}
}
