/*
 * UI-thread cleanup after a failed Tencent token request: hides the shared dialog, marks the
 * session logged out with an empty uid and resets UserInfo to a blank nickname and headpic. The
 * activity is left open.
 */
package com.elnera.sdk.thirdlogin;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnera.sdk.session.SessionStore;

class TencentLoginClearTask implements Runnable {

    final TencentLoginCallback owner;

    TencentLoginClearTask(TencentLoginCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        TencentLogin.cusProcessDialog.dismiss();
        SessionStore.setLoggedIn(false);
        SessionStore.setUid("");
        SharedPreferences.Editor editor = owner.login.getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE).edit();
        // clear() removes every key before the two blanks are written, so readers find empty
        // strings rather than missing entries.
        editor.clear();
        editor.putString("nickname", "");
        editor.putString("headpic", "");
        editor.commit();
    }
}
