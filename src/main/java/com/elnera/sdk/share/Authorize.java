package com.elnera.sdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

/**
 * 腾讯微博网页授权, used for the share when the Weibo app is missing: the OAuth page of the app set
 * by ElneRaSDKTXShare.elneraSDK_TXInit redirects to its re_url with the token, which is stored
 * under the keys the compose screen reads; then the listener hears elneraSDK_TXLoginFinish(0).
 */
public class Authorize extends Activity {

	/**
	 * Static: startMe sets it and it is read when authorization ends. A second startMe replaces
	 * it.
	 */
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
		// re_url is encoded because it sits inside the query of the authorize URL.
		webView.loadUrl("https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id=" + ElneRaSDKTXShare.app_id
				+ "&response_type=token&redirect_uri=" + Uri.encode(ElneRaSDKTXShare.re_url));
	}

	/**
	 * 授权完成: the page went to the redirect address, whose fragment holds the token.
	 */
	final void authorized(String redirect) {
		// The token is stored before finish and before the listener is told, so anyone told can
		// already read it.
		com.elnera.sdk.thirdlogin.Authorize.storeToken(this, redirect, ElneRaSDKTXShare.app_id);
		finish();
		// State 0 is sent whenever the redirect arrives.
		shareInterface.elneraSDK_TXLoginFinish(0);
	}
}
