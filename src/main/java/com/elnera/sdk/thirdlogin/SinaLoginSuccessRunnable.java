/*
 * Runs after Sina binding returns 200. It parses the server body into SinaAccess.result, closes
 * the login screens, requests the Weibo profile and reports id, name and token to the game
 * callback. usersAPI must already be set by SinaBindingCallback, and result must be parsed here
 * before loginFinish reads it.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.LoginActivity;
import com.elnera.sdk.net.NetApi;

/**
 * Completes a Sina login on the UI thread from the binding response body.
 */
class SinaLoginSuccessRunnable implements Runnable {
    private final String responseBody;
    final SinaBindingCallback callback;
    private final Context context;

    SinaLoginSuccessRunnable(SinaBindingCallback callback, String responseBody, Context context) {
        this.callback = callback;
        this.responseBody = responseBody;
        this.context = context;
    }

    @Override
    public void run() {
        SinaAccess.cusProcessDialog.dismiss();
        // Long.valueOf throws NumberFormatException when Sina_Uid is null or not numeric. That
        // ends run() before any screen closes or the callback fires.
        long uid = Long.valueOf(SinaAccess.Sina_Uid);
        ZqDebug.debug("======uid", "" + uid);
        SinaAccess.result = NetApi.parseThirdLoginResponse(SinaAccess._Context,responseBody);
        Toast.makeText(context, "登录成功", Toast.LENGTH_LONG).show();
        Activity activity = (Activity) SinaAccess._Context;
        ZqDebug.debug("======Activity", "" + activity);
        if (activity instanceof LoginActivity) {
            activity.finish();
        }
        callback.access.finish();
        // The profile lookup is asynchronous, and its response goes to WeiboRequestListener.
        SinaAccess.usersAPI.show(uid, new WeiboRequestListener(this));
        SinaAccess._Callback.loginFinish(true, SinaAccess.result.get("id")
                .toString(), SinaAccess.result.get("name").toString(),
                SinaAccess.result.get("token").toString());
    }
}
