/*
 * Receives the Sina SSO authorization result for SinaUtilActivity and reports it through
 * SinaUtilActivity.shareCallback.elneraSDK_SinaLoginFinish. It reports 1 when a valid token was
 * parsed and saved, and 2 on cancel, an invalid token or an exception. Every path finishes the
 * activity, so no share follows a login handled here. The parsed token, uid and token string are
 * written to SinaUtilActivity's public statics even when the session is invalid.
 */
package com.elnera.sdk.sina;

import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.elnera.debug.ZqDebug;

class WeiboAuthCallback implements WeiboAuthListener {
	final SinaUtilActivity activity;

	WeiboAuthCallback(SinaUtilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity,"Auth cancel",Toast.LENGTH_SHORT).show();
		SinaUtilActivity.shareCallback.elneraSDK_SinaLoginFinish(2);
		ZqDebug.debug("SinaonCancel", "SinaonCancel");
		activity.finish();
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		SinaUtilActivity.accessToken = Oauth2AccessToken.parseAccessToken(values);

		ZqDebug.debug("===values===", values+"");
		ZqDebug.debug("===Sina_accessToken===", SinaUtilActivity.accessToken+"");
		SinaUtilActivity.uid = SinaUtilActivity.accessToken.getUid();
		SinaUtilActivity.token = SinaUtilActivity.accessToken.getToken();
		
		if (SinaUtilActivity.accessToken.isSessionValid()) {
			// Only a valid token is persisted, so the next SinaUtilActivity launch skips
			// authorization and goes straight to sharing.
			AccessTokenKeeper.writeAccessToken(activity, SinaUtilActivity.accessToken);
			Toast.makeText(activity, "授权成功", Toast.LENGTH_LONG).show();
			activity.finish();
			SinaUtilActivity.shareCallback.elneraSDK_SinaLoginFinish(1);
		} else {
            // 授权无效，记录返回的 code
            String code = values.getString("code");
            ZqDebug.debug("===code===", code);
            Toast.makeText(activity, "授权失败,请确认签名是否正确", Toast.LENGTH_LONG).show();
            SinaUtilActivity.shareCallback.elneraSDK_SinaLoginFinish(2);
			activity.finish();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(activity,"Auth exception : " + e.getMessage(),Toast.LENGTH_SHORT).show();
		SinaUtilActivity.shareCallback.elneraSDK_SinaLoginFinish(2);
		ZqDebug.debug("SinaonWeiboException", "SinaonWeiboException");
		activity.finish();
	}

}
