package com.elnera.sdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * 腾讯微博网页授权, used for the share when the Weibo app is missing: the OAuth page of the app set
 * by ElneRaSDKTXShare.elneraSDK_TXInit redirects to its re_url with the token, which is stored
 * under the keys the compose screen reads; then the listener hears elneraSDK_TXLoginFinish(0).
 */
public class Authorize extends Activity {

	static ShareInterface shareInterface;

	public static void startMe(Context context, ShareInterface shareInterface) {
		Authorize.shareInterface = shareInterface;
		context.startActivity(new Intent(context, Authorize.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AuthorizeWebClient(this));
		setContentView(webView);
		webView.loadUrl("https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id=" + ElneRaSDKTXShare.app_id
				+ "&response_type=token&redirect_uri=" + Uri.encode(ElneRaSDKTXShare.re_url));
	}

	/**
	 * 授权完成: the page went to the redirect address, whose fragment holds the token.
	 */
	final void authorized(String redirect) {
		Uri values = Uri.parse(redirect.replace('#', '?'));
		Util.saveSharePersistent(this, "ACCESS_TOKEN", values.getQueryParameter("access_token"));
		Util.saveSharePersistent(this, "EXPIRES_IN", values.getQueryParameter("expires_in"));
		Util.saveSharePersistent(this, "OPEN_ID", values.getQueryParameter("openid"));
		Util.saveSharePersistent(this, "OPEN_KEY", values.getQueryParameter("openkey"));
		Util.saveSharePersistent(this, "REFRESH_TOKEN", values.getQueryParameter("refresh_token"));
		Util.saveSharePersistent(this, "NAME", values.getQueryParameter("name"));
		Util.saveSharePersistent(this, "NICK", values.getQueryParameter("nick"));
		Util.saveSharePersistent(this, "CLIENT_ID", String.valueOf(ElneRaSDKTXShare.app_id));
		Util.saveSharePersistent(this, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
		finish();
		shareInterface.elneraSDK_TXLoginFinish(0);
	}
}
