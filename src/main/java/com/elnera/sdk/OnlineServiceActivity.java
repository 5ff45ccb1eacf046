/*
 * Online support screen. onCreate sets the orientation and fullscreen mode from ElneraSDK's static
 * flags, wires the navigation buttons and the WebView, and then requests the game's config. The
 * reply comes back through this activity's own ResponseCallback methods, which post all UI work
 * with runOnUiThread. A 200 reply is parsed into urls, urls[3] is kept as the static supportEmail,
 * and the load runnable then opens urls[1]. A 403, any other status and a transport error each go
 * to a different runnable.
 */
package com.elnera.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.util.CusProcessDialog;

/**
 * 在线客服: the FAQ page of the game's config in a WebView, e-mail support and the same
 * navigation bar as the game center.
 */
public class OnlineServiceActivity extends Activity implements ResponseCallback {
	static Context hostContext;
	static ElneraSDKInterface sdkInterface;
	/**
	 * This is static, so it keeps the value from the last successful config reply, even across
	 * screens. Until the first 200 reply it is null.
	 */
	static String supportEmail;
	CusProcessDialog progressDialog;
	WebView webView;
	Dialog errorDialog;
	/**
	 * Starts as four null slots. On a 200 reply it is replaced by the whole array that
	 * parseGameInfo returns.
	 */
	String[] urls = new String[4];

	/** type is 1 from the float menu and the game center, 2 from the account screens. */
	public static void start(Context context, int type, ElneraSDKInterface sdkInterface) {
		hostContext = context;
		OnlineServiceActivity.sdkInterface = sdkInterface;
		context.startActivity(new Intent(context, OnlineServiceActivity.class));
	}

	/** Whether some installed application can handle the intent. */
	static boolean canResolveIntent(Context context, Intent intent) {
		// MATCH_DEFAULT_ONLY counts only activities that accept intents in the default category.
		// An empty result gives false.
		return context.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	@Override
	public void onResult(int statusCode, String content) {
		ZqDebug.debug("onComplete_networkStatus", statusCode + "");
		if (statusCode == 200) {
			// The field is replaced before the runnable is posted, so OnlineServiceLoadUrlRunnable
			// reads the new urls[1] when it runs on the UI thread.
			urls = NetApi.parseGameInfo(content);
			supportEmail = urls[3];
			runOnUiThread(new OnlineServiceLoadUrlRunnable(this));
		} else if (statusCode == 403) {
			runOnUiThread(new OnlineServiceToastRunnable(this, content));
		} else {
			runOnUiThread(new OnlineServiceErrorRunnable(this, content));
		}
	}

	@Override
	public void onError(SdkException error) {
		// Transport failures take a separate path from server status codes.
		runOnUiThread(new OnlineServiceProblemRunnable(this));
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// An sStatus of 1 fixes the screen to portrait and 2 fixes it to landscape; the sensor may
		// flip each one. Any other value leaves the orientation unchanged.
		if (ElneraSDK.sStatus == 1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		else if (ElneraSDK.sStatus == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		// The window goes fullscreen unless the SDK is set to keep the status bar.
		if (!ElneraSDK.needStatus) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(MResource.getIdByName(getApplication(), "layout", "onlineservice_activity"));
		progressDialog = new CusProcessDialog(this, "加载中...", true);
		webView = (WebView) findViewById(MResource.getIdByName(this, "id", "onlineservicewebview"));
		findViewById(MResource.getIdByName(this, "id", "gamecenterback")).setOnClickListener(new OnlineServiceBackToGameListener(this));
		findViewById(MResource.getIdByName(this, "id", "gamecenter")).setOnClickListener(new ReturnToGameCenterListener(this));
		findViewById(MResource.getIdByName(this, "id", "bbs")).setOnClickListener(new ReturnToBbsListener(this));
		findViewById(MResource.getIdByName(this, "id", "goback")).setOnClickListener(new OnlineServiceGoBackClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "webrefresh")).setOnClickListener(new OnlineServiceReloadClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "online")).setOnClickListener(new OnlineServiceReloadClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "cjwt")).setOnClickListener(new OnlineServiceQuestionClickListener(this));
		findViewById(MResource.getIdByName(this, "id", "rgkf")).setOnClickListener(new EmailSupportListener(this));
		WebSettings webSettings = webView.getSettings();
		// JavaScript is turned on for the FAQ page, and the SuppressLint annotation on onCreate
		// silences the lint warning for it.
		webSettings.setJavaScriptEnabled(true);
		// A wide viewport combined with overview mode makes the page's layout width fit the
		// screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		// The client is attached before the config request, so the FAQ load that follows a 200
		// reply already goes through it.
		webView.setWebViewClient(new OnlineServiceWebViewClient(this));
		// The request runs last because its success path loads into webView, which must exist by
		// then.
		NetApi.sendGetRequest(NetApi.buildConfigUrl(ElneraSDK.iGameMark, "0"), this);
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before destruction so it does not outlive the window it belongs
		// to.
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		super.onDestroy();
	}
}
