/*
 * Receives the SDK server's answer to the Sina binding request and dispatches on the HTTP status.
 * A 200 builds a UsersAPI from the stored Sina token and hands the body to
 * SinaLoginSuccessRunnable. A 416 wipes cookies, the kept access token, the uid and the UserInfo
 * preferences, then runs SinaTokenErrorTask. Other statuses go to SinaLogoutTask, and a transport
 * error only dismisses the dialog.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.sina.weibo.sdk.openapi.legacy.UsersAPI;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.LoginActivity;
import com.elnera.sdk.SdkException;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.sina.AccessTokenKeeper;

class SinaBindingCallback implements ResponseCallback {

    /**
     * The Sina login activity, which supplies the UI thread, the preferences and the context for
     * cookie and token clearing.
     */
    final SinaAccess access;
    private final Context context;

    SinaBindingCallback(SinaAccess access, Context context) {
        this.access = access;
        this.context = context;
    }

    @Override
    public void onResult(int networkStatus, String response) {
        ZqDebug.debug("======elneRa_PhoneThirdBinding_onComplete", "======");
        ZqDebug.debug("======elneRa_PhoneThirdBinding_onComplete_networkStatus", networkStatus + "");
        if (networkStatus == 200) {
            ZqDebug.debug("======response", "" + response);
            ZqDebug.debug("======Sina_accessToken", "" + (SinaAccess.Sina_accessToken != null));
            LoginActivity.extraValue = "3";
            // usersAPI has to be set before the success runnable runs, because that runnable calls
            // SinaAccess.usersAPI.show.
            SinaAccess.usersAPI = new UsersAPI(SinaAccess.Sina_accessToken);
            access.runOnUiThread(new SinaLoginSuccessRunnable(this, response, context));
        } else if (networkStatus == 416) {
            // Token rejected: clear cookies, the stored token and the cached user info
                    CookieSyncManager.createInstance(access);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance()
            .removeAllCookie();
        AccessTokenKeeper.clear(access);
        SessionStore.setUid("");
        SharedPreferences mySharedPreferences = access.getSharedPreferences(
                "UserInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // Like the QQ clear path, this leaves nickname and headpic as empty strings after wiping
        // every UserInfo key.
        editor.clear();
        editor.putString("nickname", "");
        editor.putString("headpic", "");
        editor.commit();
            access.runOnUiThread(new SinaTokenErrorTask(this));
        } else {
            access.runOnUiThread(new SinaLogoutTask(this, response));
        }
    }

    @Override
    public void onError(SdkException error) {
        ZqDebug.debug("======elneRa_PhoneThirdBinding_onError", "======" + error);
        access.runOnUiThread(new SinaDismissRunnable(this));
    }

}
