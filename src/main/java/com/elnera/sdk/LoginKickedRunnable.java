/*
 * Handles a status-417 login reply on the UI thread. It hides the progress dialog and clears the
 * token of the AccessTokenKeeper that AlertLoginClickListener created. It then shows the parsed
 * server message with a suffix asking the user to quit and log in again.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class LoginKickedRunnable implements Runnable {
    private final Context context;
    private final String message;
    LoginKickedRunnable(LoginResponseCallback owner, Context context, String message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }

    final LoginResponseCallback owner;

    @Override
    public void run() {
        LoginAlert.loginDialog.dismiss();
        LoginAlert.tokenKeeper.cleanAccessToken();
        Toast.makeText(context, NetApi.parseErrorMessage(message) + "，请退出重新登陆", Toast.LENGTH_LONG).show();
    }
}
