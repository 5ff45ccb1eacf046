/*
 * Game center screen that shows its pages in one WebView. start() stores the Context, a page type,
 * the callback interface and a URL in static fields. onCreate sets up the window, buttons and
 * WebView, then sends a config request built from ElneraSDK.iGameMark and defaultTab, with this
 * activity as the callback. onResult parses the reply into results. On HTTP 200 it posts a
 * runnable, chosen by pageType, that loads the matching page; other statuses and errors post toast
 * runnables.
 */
package com.elnera.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.util.CusProcessDialog;

public class GameCenterActivity extends Activity implements ResponseCallback {
	private ImageView backButton;
	private ImageView gameCenterButton;
	private ImageView bbsButton;
	WebView webView;
	static Context hostContext;
	static int pageType;
	/**
	 * Parsed reply from NetApi.parseGameInfo. onCreate starts it as four null entries until a
	 * response replaces the array.
	 */
	String[] results;
	private ImageView closeButton;
	private ImageView refreshButton;
	CusProcessDialog loadingDialog;
	static String targetUrl;
	private ImageView onlineButton;
	static String extraOne;
	static String extraTwo;
	static ElneraSDKInterface sdkInterface;
	/**
	 * Second argument to NetApi.buildConfigUrl for the first config request.
	 */
	String defaultTab = "0";

	public static void start(Context context, String url, int index,
							 ElneraSDKInterface sdkInterface) {
		hostContext = context;
		pageType = index;
		GameCenterActivity.sdkInterface = sdkInterface;
		targetUrl = url;
		context.startActivity(new Intent(context, GameCenterActivity.class));
	}

	public void onResult(int statusCode, String content) {
		// Parsing happens before the status check, so results is replaced even when the status is
		// not 200.
		results = NetApi.parseGameInfo(content);
		ZqDebug.debug("onComplete_ft", pageType + "");
		ZqDebug.debug("onComplete_networkStatus", statusCode + "");
		// runOnUiThread runs the runnable on the UI thread, posting it there when called from
		// another thread.
		if (statusCode == 200) {
			// pageType 1 to 5 each pick their own loader. 0 and any other value fall to default,
			// which is LoadGameCenterUrlRunnable.
			switch (pageType) {
				default:
					runOnUiThread(new LoadGameCenterUrlRunnable(this));
					break;
				case 1:
					runOnUiThread(new LoadQuestionUrlRunnable(this));
					break;
				case 2:
					runOnUiThread(new LoadBbsUrlRunnable(this));
					break;
				case 3:
					runOnUiThread(new LoadSupportEmailUrlRunnable(this));
					break;
				case 4:
					runOnUiThread(new LoadPayUrlRunnable(this));
					break;
				case 5:
					runOnUiThread(new LoadTargetUrlRunnable(this));
					break;
			}
		} else {
			// 403 goes to ShowNetToastRunnable with the reply content. Every other non-200 status
			// goes to StopLoadingToastRunnable.
			if (statusCode == 403) {
				runOnUiThread(new ShowNetToastRunnable(this, content));
			} else
				runOnUiThread(new StopLoadingToastRunnable(this, content));
		}
	}

	public void onError(SdkException error) {
		runOnUiThread(new ErrorToastRunnable(this, error));
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (ElneraSDK.sStatus == 1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		else if (ElneraSDK.sStatus == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		// When needStatus is false the window is made fullscreen, which hides the status bar.
		if (!ElneraSDK.needStatus) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"gamecenter_activity"));
		// Four null slots stand until onResult assigns the parsed array.
		results = new String[4];
		results[0] = null;
		results[1] = null;
		results[2] = null;
		results[3] = null;
		loadingDialog = new CusProcessDialog(this, "加载中...", true);
		backButton = (ImageView) findViewById(MResource.getIdByName(this, "id",
				"gamecenterback"));
		gameCenterButton = (ImageView) findViewById(MResource
				.getIdByName(this, "id", "gamecenter"));
		bbsButton = (ImageView) findViewById(MResource.getIdByName(this, "id",
				"bbs"));
		closeButton = (ImageView) findViewById(MResource.getIdByName(this, "id",
				"goback"));
		refreshButton = (ImageView) findViewById(MResource.getIdByName(this,
				"id", "webrefresh"));
		onlineButton = (ImageView) findViewById(MResource.getIdByName(this, "id",
				"online"));
		webView = (WebView) findViewById(MResource.getIdByName(this, "id",
				"gamewebview"));
		onlineButton.setOnClickListener(new GameCenterOnlineClickListener(this));
		refreshButton.setOnClickListener(new GameCenterReloadClickListener(this));
		closeButton.setOnClickListener(new GameCenterGoBackClickListener(this));
		bbsButton.setOnClickListener(new ReloadBbsClickListener(this));
		gameCenterButton.setOnClickListener(new ReloadHomeClickListener(this));
		backButton.setOnClickListener(new BackToGameClickListener(this));
		String gameId = ElneraSDK.iGameMark;
		WebSettings webSettings = webView.getSettings();
		// JavaScript is on. The wide viewport plus overview mode fits the page width to the
		// screen, and zoom is allowed.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webView.setWebViewClient(new GameCenterWebViewClient(this));
		String url = NetApi.buildConfigUrl(gameId, defaultTab);
		// The reply comes back through onResult or onError on this activity.
		NetApi.sendGetRequest(url, this);
	}

	public void onWindowFocusChanged(boolean hasFocus) {

	}

	/**
	 * The dismiss call is wrapped so that a failure only prints a message and super.onDestroy
	 * still runs.
	 */
	protected void onDestroy() {
		try {
			loadingDialog.dismiss();
		} catch (Exception e) {
			System.out.println("myDialog取消，失败！");
		}
		super.onDestroy();
	}
}
