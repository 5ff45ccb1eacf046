package com.elnera.sdk.thirdlogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

/**
 * Clears the local session and stored profile after a Sina binding reply, then shows the server's
 * error text.
 */
class SinaLogoutTask implements Runnable {

    final SinaBindingCallback owner;
    private final String responseBody;

    SinaLogoutTask(SinaBindingCallback callback, String responseBody) {
        owner = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        SinaAccess.cusProcessDialog.dismiss();
        SessionStore.setUid("");
        // clear() drops every key in "UserInfo", and the two blank keys are written afterwards so
        // readers find empty strings rather than missing entries.
        SharedPreferences.Editor editor = owner.access.getSharedPreferences(
                "UserInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.putString("nickname", "");
        editor.putString("headpic", "");
        editor.commit();
        Toast.makeText(SinaAccess._Context, NetApi.parseErrorMessage(responseBody), Toast.LENGTH_LONG).show();
    }
}
