/*
 * Handles a 417 reply to a password change. It hides the progress dialog, clears the activity's
 * stored token, and shows the parsed message asking the user to quit and log in again.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class ModifyPwdKickedRunnable implements Runnable {
    ModifyPwdKickedRunnable(ModifyPwdResultRunnable owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    private final String message;
    final ModifyPwdResultRunnable owner;

    @Override
	public void run() {
        // owner.owner.owner goes from the result runnable through the response callback to the
        // submit listener that holds the activity.
        owner.owner.owner.activity.progressDialog.dismiss();
        owner.owner.owner.activity.tokenKeeper.cleanAccessToken();
        Toast.makeText(owner.owner.owner.activity, NetApi.parseErrorMessage(message) + "，请退出重新登陆", Toast.LENGTH_LONG).show();
    }
}
