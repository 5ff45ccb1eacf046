/*
 * Completes a Tencent token login on the UI thread. It parses the reply into the static
 * TencentLogin.result, marks the session logged in and copies the stored NICK and head values into
 * UserInfo. It then reports id, name and token to the caller's interface and closes a calling
 * LoginActivity and TencentLogin. Unlike AuthorizeSuccessTask, loginFinish runs before any
 * activity is finished.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.network.HttpReq;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.LoginActivity;
import com.elnera.sdk.ElneraSDKInterface;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class TencentLoginSuccessTask implements Runnable {

    final TencentLoginCallback owner;
    private final Context context;
    private final String responseBody;
    private final ElneraSDKInterface callback;

    TencentLoginSuccessTask(TencentLoginCallback owner, Context context, String responseBody,
            ElneraSDKInterface callback) {
        this.owner = owner;
        this.context = context;
        this.responseBody = responseBody;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The loginFinish call below reads id, name and token from this map; a missing key makes
        // toString throw NullPointerException before either activity closes.
        TencentLogin.result = NetApi.parseThirdLoginResponse(context, responseBody);
        ZqDebug.debug("======result", "" + (TencentLogin.result != null));
        SessionStore.setLoggedIn(true);
        SessionStore.setUid(HttpReq.decode(Util.getSharePersistent(context, "NICK")));
        ZqDebug.debug("======nickname_Tencent", HttpReq.decode(Util.getSharePersistent(context, "NICK")));
        ZqDebug.debug("======headpic_Tencent", HttpReq.decode(Util.getSharePersistent(context, "head")));
        SharedPreferences.Editor editor = owner.login.getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE).edit();
        // clear() removes all other UserInfo keys, so only the two written here survive the
        // commit.
        editor.clear();
        editor.putString("nickname", HttpReq.decode(Util.getSharePersistent(context, "NICK")));
        editor.putString("headpic", HttpReq.decode(Util.getSharePersistent(context, "head")));
        editor.commit();
        Toast.makeText(context, "登录成功", 1000).show();
        callback.loginFinish(true, TencentLogin.result.get("id").toString(),
                TencentLogin.result.get("name").toString(),
                TencentLogin.result.get("token").toString());
        // The cast throws if context is not an Activity; only a LoginActivity caller is finished.
        Activity activity = (Activity) context;
        ZqDebug.debug("======Activity", "" + activity);
        if (activity instanceof LoginActivity) {
            activity.finish();
        }
        owner.login.finish();
    }
}
