/*
 * Handles a QQ binding response whose status is neither 200 nor 416. On the UI thread it dismisses
 * the progress dialog, shows the server's parsed error text as a long toast and marks the session
 * logged out.
 */
package com.elnera.sdk.thirdlogin;

import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class BindingFailRunnable implements Runnable {
    final QqBindingCallback callback;
    private final String message;

    BindingFailRunnable(QqBindingCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        QqLoginActivity.cusProcessDialog.dismiss();
        Toast.makeText(callback.listener.activity, NetApi.parseErrorMessage(message), Toast.LENGTH_LONG).show();
        SessionStore.setLoggedIn(false);
    }
}
