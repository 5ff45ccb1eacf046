/*
 * Shows the server's parsed error for a reply other than 200 or 416, then resets the session and
 * UserInfo to logged-out blanks. Unlike the 416 path, it keeps the stored Tencent values and
 * leaves the activity open.
 */
package com.elnera.sdk.thirdlogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class TencentLoginFailTask implements Runnable {

    final TencentLoginCallback owner;
    private final Context context;
    private final String responseBody;

    TencentLoginFailTask(TencentLoginCallback callback, Context context, String responseBody) {
        owner = callback;
        this.context = context;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        // The dialog was already dismissed in onResult, so this task only toasts and resets state.
        Toast.makeText(context, NetApi.parseErrorMessage(responseBody), Toast.LENGTH_LONG).show();
        SessionStore.setLoggedIn(false);
        SessionStore.setUid("");
        SharedPreferences.Editor editor = owner.login.getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.putString("nickname", "");
        editor.putString("headpic", "");
        editor.commit();
    }
}
