/*
 * Runs on the UI thread when the QQ binding request fails in transport. It dismisses the progress
 * dialog and resets the session to logged out with an empty uid.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.content.SharedPreferences;

import com.elnera.sdk.session.SessionStore;

class BindingClearRunnable implements Runnable {
    final QqBindingCallback callback;

    BindingClearRunnable(QqBindingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        QqLoginActivity.cusProcessDialog.dismiss();
        SessionStore.setLoggedIn(false);
        SessionStore.setUid("");
        SharedPreferences mySharedPreferences = callback.listener.activity
                .getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // clear() drops every UserInfo key. Nickname and headpic are then written back as empty
        // strings, and commit() saves them synchronously.
        editor.clear();
        editor.putString("nickname", "");
        editor.putString("headpic", "");
        editor.commit();
    }
}
