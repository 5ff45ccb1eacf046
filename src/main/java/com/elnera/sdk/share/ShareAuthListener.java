/*
 * Handles the result of Tencent Weibo SSO sign-in. On success it stores these values through
 * Util.saveSharePersistent: the token, the expiry, the open id, an empty refresh token, the
 * configured APP_KEY as client id, and the authorization time. It then reports 0 through
 * elneraSDK_TXLoginFinish. When the Weibo app is missing or its version does not match, it falls
 * back to Authorize.startMe with the same context and callback. A failed auth only shows the
 * result code.
 */
package com.elnera.sdk.share;

import android.content.Context;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

class ShareAuthListener implements OnAuthListener{
	private final  Context context;
    private final ShareInterface shareInterface;
    ShareAuthListener(Context context,ShareInterface shareInterface) {
        this.context = context;
        this.shareInterface = shareInterface;
    }
	
	@Override
	public void onAuthFail(int result, String err) {
		Toast.makeText(context, "result : "+result,1000).show();	
	}

	@Override
	public void onAuthPassed(String name, WeiboToken token) {
		Toast.makeText(context, "passed",1000).show();
		Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
		Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
		Util.saveSharePersistent(context, "OPEN_ID", token.openID);
		Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(context, "CLIENT_ID", Util.getConfig().getProperty("APP_KEY"));
		// The time is saved in whole seconds; for example, 12345678 ms is stored as "12345".
		Util.saveSharePersistent(context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis()/1000l));	
		shareInterface.elneraSDK_TXLoginFinish(0);
	}

	@Override
	public void onWeiBoNotInstalled() {
		Toast.makeText(context, "onWeiBoNotInstalled",1000).show();	
		// Both fallback paths start the other authorization flow with the same callback, so the
		// caller still gets a login result from there.
		Authorize.startMe(context,shareInterface);
	}

	@Override
	public void onWeiboVersionMisMatch() {
		Toast.makeText(context, "onWeiboVersionMisMatch",1000).show();	
		Authorize.startMe(context, shareInterface);
	}

}
