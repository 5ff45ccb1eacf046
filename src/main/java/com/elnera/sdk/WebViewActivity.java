/*
 * Shows a page in a full-screen WebView chosen by start, which stores the URL and the
 * ElneraSDKInterface in static fields before launching. onCreate applies the SDK orientation,
 * enables JavaScript and wide-viewport zoom, shows a loading dialog and loads the URL.
 * WebViewPageClient, WebViewDownloadListener and WebViewTimeoutHandler each receive this activity.
 * Back walks the web history, and only on the first page does it call webviewFinish and close.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.elnera.sdk.util.CusProcessDialog;

public class WebViewActivity extends Activity{

	WebView webView;  //webView
	CusProcessDialog progressDialog; //loading

	private ImageView backButton;

	/**
	 * Read once in onCreate; a later start overwrites it for any instance created after that.
	 */
	private static String url;  //跳转的URL

	public static ElneraSDKInterface sdkInterface;//跳转后返游戏的借口

	/**
	 * 等待超时再执行的任务
	 */
	Handler handler = new WebViewTimeoutHandler(this);
	/**
	 * 启动WebView页面
	 * @param context
	 * @param pageUrl
	 * @param listener
	 */
	public static void start(Context context, String pageUrl, ElneraSDKInterface listener)
	{
		url = pageUrl;

		Intent intent = new Intent(context, WebViewActivity.class);
		context.startActivity(intent);
		sdkInterface = listener;
	}

	@Override
	public void onBackPressed(){
		
			// Example: after following two links, the first two back presses go back in history,
			// and the third calls webviewFinish and then finish.
			if(webView.canGoBack())
			{
				webView.goBack();
			}
			else
			{
				sdkInterface.webviewFinish();
				finish();
			}
		
	}
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  //去除标题
		progressDialog = new CusProcessDialog(this, "加载中...", true);



		// Reads ElneraSDK.sStatus as set by setScreenAndStatus; other values keep the default
		// orientation.
		if(ElneraSDK.sStatus == 1)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		else if(ElneraSDK.sStatus == 2)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		//获取布局文件，并引用
		setContentView(MResource.getIdByName(getApplication(), "layout", "webview_activity"));

		//绑定各个控件
		backButton = (ImageView) findViewById(MResource.getIdByName(getApplication(), "id", "webview_back"));

		webView = (WebView) findViewById (MResource.getIdByName(getApplication(), "id", "gameWebView"));

		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);

		progressDialog.show();
		
		webView.setWebViewClient(new WebViewPageClient(this));
		webView.setDownloadListener(new WebViewDownloadListener(this));

		webView.loadUrl(url);

		//返回键的响应
		backButton.setOnClickListener(new WebBackClickListener(this));
	}

}
