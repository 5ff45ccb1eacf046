/*
 * Pay screen. start stores the pay URL and the callback in static fields and launches the
 * activity. onCreate shows the loading dialog, loads the URL into a WebView with JavaScript turned
 * on, and uses PayWebViewClient to follow the page. It also posts message 1 to a PayTimeoutHandler
 * to arrive 20 seconds later.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.elnera.sdk.util.CusProcessDialog;

/**
 * 充值页面: shows the platform's pay page in a WebView; closing it reports payFinish.
 */
public class PayActivity extends Activity {

	WebView webView;
	CusProcessDialog loadingDialog;

	/**
	 * This is static, so each start replaces the URL, and onCreate loads whatever was stored last.
	 */
	private static String url;

	static ElneraSDKInterface sdkInterface;

	public static void start(Context context, String payUrl, ElneraSDKInterface listener) {
		url = payUrl;
		sdkInterface = listener;
		context.startActivity(new Intent(context, PayActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (ElneraSDK.sStatus == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else if (ElneraSDK.sStatus == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		setContentView(MResource.getIdByName(getApplication(), "layout", "pay_activity"));

		loadingDialog = new CusProcessDialog(this, "加载中...", true);
		loadingDialog.show();

		webView = (WebView) findViewById(MResource.getIdByName(getApplication(), "id", "payWV"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.loadUrl(url);
		// 20000 ms is 20 seconds. The message goes to a new handler bound to this activity,
		// whether or not the page has loaded by then.
		new PayTimeoutHandler(this).sendEmptyMessageDelayed(1, 20000);

		ImageView closeButton = (ImageView) findViewById(MResource.getIdByName(getApplication(), "id", "pay_back"));
		closeButton.setOnClickListener(new PayCloseListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back never steps through the WebView's history. It closes the screen at once, and only
		// then is the game told through payFinish.
		finish();
		sdkInterface.payFinish();
	}
}
