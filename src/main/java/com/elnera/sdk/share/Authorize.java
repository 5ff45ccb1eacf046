package com.elnera.sdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * 腾讯微博网页授权, used for the share when the Weibo app is missing: the OAuth page of the app set
 * by ElneRaSDKTXShare.elneraSDK_TXInit redirects to its re_url with the token, which is stored
 * under the keys the compose screen reads; then the listener hears elneraSDK_TXLoginFinish(0).
 */
public class Authorize extends Activity {

	/** Token fields of the redirect and the keys they are stored under. */
	private static final String[][] KEYS = {{"access_token", "ACCESS_TOKEN"}, {"expires_in", "EXPIRES_IN"},
			{"openid", "OPEN_ID"}, {"openkey", "OPEN_KEY"}, {"refresh_token", "REFRESH_TOKEN"},
			{"name", "NAME"}, {"nick", "NICK"}};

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
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return onRedirect(url);
			}
		});
		setContentView(webView);
		webView.loadUrl("https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id=" + ElneRaSDKTXShare.app_id
				+ "&response_type=token&redirect_uri=" + Uri.encode(ElneRaSDKTXShare.re_url));
	}

	/**
	 * 授权完成: the page went to the redirect address, whose fragment holds the token.
	 */
	boolean onRedirect(String url) {
		if (!url.startsWith(ElneRaSDKTXShare.re_url)) {
			return false;
		}
		Uri uri = Uri.parse(url.replace('#', '?'));
		for (String[] key : KEYS) {
			Util.saveSharePersistent(this, key[1], uri.getQueryParameter(key[0]));
		}
		Util.saveSharePersistent(this, "CLIENT_ID", String.valueOf(ElneRaSDKTXShare.app_id));
		Util.saveSharePersistent(this, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000l));
		finish();
		shareInterface.elneraSDK_TXLoginFinish(0);
		return true;
	}
}
