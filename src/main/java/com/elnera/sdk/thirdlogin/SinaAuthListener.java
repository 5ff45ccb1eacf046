/*
 * Receives Weibo OAuth results for SinaAccess. On success it stores the parsed token, uid, token
 * string and expiry in static SinaAccess fields. It saves a valid token with AccessTokenKeeper and
 * starts the server login through DoLogin with type "3", advert info, game id and remark. Cancel,
 * an invalid session and a Weibo exception each show a toast and close the activity.
 */
package com.elnera.sdk.thirdlogin;

import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.sina.AccessTokenKeeper;

class SinaAuthListener implements WeiboAuthListener {

    final SinaAccess activity;

    SinaAuthListener(SinaAccess access) {
        activity = access;
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, "Auth cancel", Toast.LENGTH_SHORT).show();
        ZqDebug.debug("SinaonCancel", "SinaonCancel");
        activity.finish();
    }

    @Override
    public void onComplete(Bundle bundle) {
        // These static fields hold the values passed to DoLogin below; they are set before the
        // validity check, so they are overwritten even when the session turns out invalid.
        SinaAccess.Sina_accessToken = Oauth2AccessToken.parseAccessToken(bundle);
        ZqDebug.debug("===values===", "" + bundle.keySet());
        ZqDebug.debug("===Sina_accessToken===", "" + (SinaAccess.Sina_accessToken != null));
        SinaAccess.Sina_Uid = SinaAccess.Sina_accessToken.getUid();
        SinaAccess.Sina_Token = SinaAccess.Sina_accessToken.getToken();
        // The expiry long is turned into its decimal string, since DoLogin receives it as text
        // with the uid and token.
        SinaAccess.Sina_expires_in = Long.toString(SinaAccess.Sina_accessToken.getExpiresTime());
        ZqDebug.debug("=====Sina_expires_in", SinaAccess.Sina_expires_in);
        // Only a valid session is persisted and sent to the server; otherwise the bundle's "code"
        // entry is logged and a failure toast is shown.
        if (SinaAccess.Sina_accessToken.isSessionValid()) {
            AccessTokenKeeper.writeAccessToken(activity, SinaAccess.Sina_accessToken);
            activity.DoLogin(SinaAccess._Context, "3", SinaAccess.Sina_Uid, SinaAccess.Sina_Token, SinaAccess.Sina_expires_in, ElneraSDK.getAdvertInfo(activity), ElneraSDK.getGameId(activity), SinaAccess.Remark);
        } else {
            ZqDebug.debug("===code===", bundle.getString("code"));
            Toast.makeText(activity, "授权失败,请确认签名是否正确", Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public void onWeiboException(WeiboException weiboexception) {
        Toast.makeText(activity, "授权失败 : " + weiboexception.getMessage(), Toast.LENGTH_SHORT).show();
        ZqDebug.debug("SinaonWeiboException", "SinaonWeiboException");
        activity.finish();
    }
}
