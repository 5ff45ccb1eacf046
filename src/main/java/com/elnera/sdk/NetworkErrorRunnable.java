/*
 * Runs on the UI thread when the login request fails without a reply. It hides the progress dialog
 * and shows a long toast asking the user to check the network and try again.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

class NetworkErrorRunnable implements Runnable {
    NetworkErrorRunnable(LoginResponseCallback owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    private final Context context;

    final LoginResponseCallback owner;

    @Override
    public void run() {
        LoginAlert.loginDialog.dismiss();
        Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_LONG).show();
    }
}
