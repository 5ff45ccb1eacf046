/*
 * Signs in to Tencent Weibo through a web page, with a cancel button above the page. The static
 * launch method keeps the caller, app id, remark and callback in static fields, because the system
 * creates the activity. When the page reaches the redirect address, AuthorizeWebClient calls
 * authorized. That method stores the token from the fragment, shows the loading dialog and sends a
 * binding request whose reply goes to AuthorizeCallback. With no network, the handler is told
 * instead of loading the page.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.ElneraSDKInterface;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.share.ConstantS;
import com.elnera.sdk.util.CusProcessDialog;

import java.util.Map;

/**
 * Tencent Weibo sign-in in a web page, used when the Weibo app is missing or too old. The token
 * in the page's redirect is stored like the SSO one and bound with the platform (third type "2").
 */
public class Authorize extends Activity {

	/**
	 * Set by launch; the binding URL is built with this caller context, not with the activity.
	 */
	static Context callerContext;
	/**
	 * A static field, so the handler and callback classes can reach the dialog this activity
	 * creates.
	 */
	static CusProcessDialog progressDialog;
	static Map loginResult;
	static ElneraSDKInterface sdkInterface;
	private static long appId;
	private static String remark;

	WebView webView;
	String url;
	/**
	 * Receives message 100 when there is no network.
	 */
	Handler handler = new AuthorizeHandler(this);

	public static void launch(Context context, long _appId, String _appSecret,
			String _remark, ElneraSDKInterface _callback) {
		callerContext = context;
		appId = _appId;
		remark = _remark;
		sdkInterface = _callback;
		context.startActivity(new Intent(context, Authorize.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The loading dialog cannot be cancelled by the user, so only code can close it.
		progressDialog = new CusProcessDialog(this, "加载中...", false);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button cancel = new Button(this);
		cancel.setText("取消");
		cancel.setOnClickListener(new AuthorizeCancelClickListener(this));
		layout.addView(cancel);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AuthorizeWebClient(this));
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(layout);
		// Requests a token-type grant, so the token comes back in the redirect's fragment and no
		// code exchange is needed.
		url = "https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id=" + appId
				+ "&response_type=token&redirect_uri=" + Uri.encode(ConstantS.REDIRECT_URL);
		if (Util.isNetworkAvailable(this)) {
			webView.loadUrl(url);
		} else {
			// With no network the page is never loaded; the handler deals with message 100.
			handler.sendEmptyMessage(100);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only dialog id 4 is built here: a retry question whose yes and no buttons go to the
		// retry and dismiss listeners.
		if (id != 4) {
			return super.onCreateDialog(id);
		}
		return new AlertDialog.Builder(this).setTitle("网络连接异常,是否重新连接?")
				.setPositiveButton("是", new AuthorizeRetryListener(this))
				.setNegativeButton("否", new AuthorizeDismissListener(this)).create();
	}

	/**
	 * Stores the token of a sign-in page's redirect (in its fragment) under the keys that the
	 * Tencent Util is read with; returns the redirect's values. The share's web sign-in uses it too.
	 */
	public static Uri storeToken(Context context, String redirect, long appId) {
		Uri values = Uri.parse(redirect.replace('#', '?'));
		Util.saveSharePersistent(context, "ACCESS_TOKEN", values.getQueryParameter("access_token"));
		Util.saveSharePersistent(context, "EXPIRES_IN", values.getQueryParameter("expires_in"));
		Util.saveSharePersistent(context, "OPEN_ID", values.getQueryParameter("openid"));
		Util.saveSharePersistent(context, "OPEN_KEY", values.getQueryParameter("openkey"));
		Util.saveSharePersistent(context, "REFRESH_TOKEN", values.getQueryParameter("refresh_token"));
		Util.saveSharePersistent(context, "NAME", values.getQueryParameter("name"));
		Util.saveSharePersistent(context, "NICK", values.getQueryParameter("nick"));
		Util.saveSharePersistent(context, "CLIENT_ID", String.valueOf(appId));
		// The sign-in time is stored in seconds, not milliseconds.
		Util.saveSharePersistent(context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
		return values;
	}

	/**
	 * The sign-in page redirected with the token in its fragment: store it and bind it.
	 */
	final void authorized(String redirect) {
		// The same parsed values are read again for the binding.
		Uri values = storeToken(this, redirect, appId);
		String token = values.getQueryParameter("access_token");
		String expiresIn = values.getQueryParameter("expires_in");
		String openId = values.getQueryParameter("openid");
		progressDialog.show();
		// "2" marks the binding as Tencent Weibo.
		String bindingUrl = NetApi.buildThirdBindingUrl(callerContext, "2", openId, token, expiresIn,
				ElneraSDK.getAdvertInfo(callerContext), ElneraSDK.getGameId(callerContext), remark);
		NetApi.sendGetRequest(bindingUrl, new AuthorizeCallback(this));
	}
}
