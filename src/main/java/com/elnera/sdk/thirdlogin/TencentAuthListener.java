/*
 * Reacts to Tencent Weibo SSO outcomes for TencentLogin. On success it saves the token fields,
 * nick, app key and authorization time into the Tencent SDK's shared store. It then shows the
 * shared dialog and calls loginWithToken with the stored app id, secret, remark and callback. When
 * the Weibo app is absent or its version mismatches, it opens the Authorize web flow with the same
 * values and closes TencentLogin. Auth failure only toasts the result code.
 */
package com.elnera.sdk.thirdlogin;

import android.content.Context;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.elnera.sdk.ElneraSDKInterface;

class TencentAuthListener implements OnAuthListener {

    /**
     * Activity that runs the token login and is finished on both fallback paths.
     */
    final TencentLogin login;
    private final Context context;
    private final String appSecret;
    private final String remark;
    private final long appId;
    private final ElneraSDKInterface callback;

    TencentAuthListener(TencentLogin login, Context context,
            long appId, String appSecret, String remark, ElneraSDKInterface callback) {
        this.login = login;
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.remark = remark;
        this.callback = callback;
    }

    @Override
    public void onAuthFail(int result, String errInfo) {
        Toast.makeText(context, "result : " + result, 1000).show();
    }

    @Override
    public void onAuthPassed(String name, WeiboToken token) {
        Toast.makeText(context, "passed", 1000).show();

        // These keys are written before loginWithToken because the reply tasks read them back;
        // TencentLoginSuccessTask decodes NICK and head into UserInfo.
        Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
        Util.saveSharePersistent(context, "EXPIRES_IN", String
                .valueOf(token.expiresIn));
        Util.saveSharePersistent(context, "OPEN_ID", token.openID);
        Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
        Util.saveSharePersistent(context, "NICK", name);
        Util.saveSharePersistent(context, "CLIENT_ID", Util.getConfig()
                .getProperty("APP_KEY"));
        // Whole seconds since the epoch: 1700000000123 ms divided by 1000L gives "1700000000".
        Util.saveSharePersistent(context, "AUTHORIZETIME", String
                .valueOf(System.currentTimeMillis() / 1000L));
        // Shown before the request; TencentLoginCallback.onResult dismisses it for every status.
        TencentLogin.cusProcessDialog.show();
        login.loginWithToken(context, appId, appSecret, remark, callback);
    }

    @Override
    public void onWeiBoNotInstalled() {
        Toast.makeText(context, "onWeiBoNotInstalled", 1000).show();
        // The same app id, secret, remark and callback are handed to Authorize so the web flow
        // reports to the same listener. The current login activity then closes.
        Authorize.launch(context, appId, appSecret, remark, callback);
        login.finish();
    }

    @Override
    public void onWeiboVersionMisMatch() {
        Toast.makeText(context, "onWeiboVersionMisMatch", 1000).show();
        Authorize.launch(context, appId, appSecret, remark, callback);
        login.finish();
    }
}
