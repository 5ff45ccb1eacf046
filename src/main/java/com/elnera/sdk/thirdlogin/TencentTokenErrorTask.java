/*
 * UI-thread handling of a 416 token rejection: asks the user to tap login again, wipes the stored
 * Tencent values, marks the session logged out with an empty uid, resets UserInfo to blanks and
 * closes TencentLogin.
 */
package com.elnera.sdk.thirdlogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.elnera.sdk.session.SessionStore;

class TencentTokenErrorTask implements Runnable {

    final TencentLoginCallback owner;
    private final Context context;

    TencentTokenErrorTask(TencentLoginCallback callback, Context context) {
        owner = callback;
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, "token异常,请重新点击登录按钮", 1000).show();
        // This drops the rejected ACCESS_TOKEN together with NICK and the other values written by
        // TencentAuthListener.
        Util.clearSharePersistent(context);
        SessionStore.setLoggedIn(false);
        SessionStore.setUid("");
        SharedPreferences.Editor editor = owner.login.getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.putString("nickname", "");
        editor.putString("headpic", "");
        editor.commit();
        owner.login.finish();
    }
}
