/*
 * Handles an auto-login reply that is neither 200 nor 417, on the UI thread: it closes the
 * auto-login dialog, wipes the saved credentials, shows the server's parsed error and marks
 * SessionStore as logged out.
 */
package com.elnera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class AutoLoginFailTask implements Runnable {
	final AutoLoginCallback loginCallback;
	private final Context context;
	private final String message;
	private final SharedPreferences preferences;

	AutoLoginFailTask(AutoLoginCallback loginCallback, SharedPreferences preferences,
		Context context, String message) {
		super();
		this.loginCallback = loginCallback;
		this.preferences = preferences;
		this.context = context;
		this.message = message;
	}

	@Override public void run() {
		ElneraSDK.cusProcessDialog_autoLogin.dismiss();
		// commit writes synchronously, so the cleared state, name, password and token are stored
		// before the toast appears.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("state", false);
		editor.putString("name", "");
		editor.putString("password", "");
		editor.putString("token", "");
		editor.commit();
		Toast.makeText(context,
			NetApi.parseErrorMessage(message),
			Toast.LENGTH_LONG)
			.show();
		SessionStore.setLoggedIn(false);
	}
}
