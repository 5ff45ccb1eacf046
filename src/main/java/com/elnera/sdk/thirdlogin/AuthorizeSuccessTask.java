/*
 * Completes an Authorize login on the UI thread. It parses the reply into the static
 * Authorize.loginResult, sets the session uid and copies the stored NICK and head values into the
 * UserInfo preferences. It then closes a calling LoginActivity and the Authorize screen and
 * reports id, name and token to Authorize.sdkInterface.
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
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class AuthorizeSuccessTask implements Runnable {

    final AuthorizeCallback owner;
    private final String response;

    AuthorizeSuccessTask(AuthorizeCallback callback, String response) {
        owner = callback;
        this.response = response;
    }

    @Override
    public void run() {
        Authorize.progressDialog.dismiss();
        ZqDebug.debug("======response", "" + (response != null));
        // This parse must come before the loginFinish call below, which reads id, name and token
        // from the map; a missing key makes toString throw NullPointerException.
        Authorize.loginResult = NetApi.parseThirdLoginResponse(Authorize.callerContext, response);
        SessionStore.setUid(HttpReq.decode(Util.getSharePersistent(Authorize.callerContext, "NICK")));
        SharedPreferences.Editor editor = owner.activity.getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE).edit();
        // clear() drops every existing UserInfo key, so after commit only nickname and headpic
        // remain.
        editor.clear();
        editor.putString("nickname", HttpReq.decode(Util.getSharePersistent(Authorize.callerContext, "NICK")));
        editor.putString("headpic", HttpReq.decode(Util.getSharePersistent(Authorize.callerContext, "head")));
        editor.commit();
        Activity activity = (Activity) Authorize.callerContext;
        ZqDebug.debug("======Authorize_Activity", "" + activity);
        // Only a LoginActivity caller is finished; any other caller stays open. The cast just
        // above throws if callerContext is not an Activity.
        if (activity instanceof LoginActivity) {
            activity.finish();
        }
        owner.activity.finish();
        Toast.makeText(Authorize.callerContext, "登录成功", 1000).show();
        Authorize.sdkInterface.loginFinish(true, Authorize.loginResult.get("id").toString(),
                Authorize.loginResult.get("name").toString(), Authorize.loginResult.get("token").toString());
    }
}
