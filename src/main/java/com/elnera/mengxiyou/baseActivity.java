/*
 * Hosts the game's native Cocos2d-x view and lays one full-screen Dialog over it. That dialog is
 * reused for an exit prompt, a waiting-for-login screen and a WebView page. The WebView and its
 * close button are built once in onCreate by GAME_iniDate. Page loads are reported to the native
 * side through ApiProvider.notifyOrderNo, which may also take over navigation. Clicks in every
 * dialog go through one listener that dispatches first by view id and then by the integer tag set
 * when the dialog was shown. The remaining methods forward update checks and analytics events to
 * the SDK agents.
 */
package com.elnera.mengxiyou;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.elnera.jni.ApiProvider;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class baseActivity extends Cocos2dxActivity {

	private WebView webview;
	private Dialog dialog;
	private final int DIALOG_EXIT_TAG = 2;
	private ImageView btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created once and shared: each show path swaps the content with setContentView, so only
		// one of the exit, waiting or web views is visible at a time, and closeDialog dismisses
		// whichever is up.
		dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// Must run before Dialogshow(4), setWebCloseVisibility or runJniAction, because all three
		// use the view, webview and btn fields it fills.
		GAME_iniDate();
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {

			@Override
			public void onClick(int status) {
				switch (status) {
				case 5:
					break;
				default:
					// any choice other than updating ends the process
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
		});
	}

	public void closeDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Type 2 shows the exit prompt with both buttons tagged 2, type 4 shows the web page, and any
	 * other type is ignored.
	 */
	public void Dialogshow(int type) {
		switch (type) {
		case DIALOG_EXIT_TAG:
			showTextDialog(R.string.titleId, R.string.game_str_exit, DIALOG_EXIT_TAG, DIALOG_EXIT_TAG);
			break;
		case 4:
			dialog.show();
			dialog.setContentView(view);
			if (ApiProvider.getUrl().indexOf("assets/") == 0) {
				webview.loadUrl("file:///android_asset" + ApiProvider.getUrl().substring(ApiProvider.getUrl().indexOf("/")));
			} else if (ApiProvider.getUrl().indexOf("/") == 0) {
				webview.loadUrl("file://" + ApiProvider.getUrl());
			} else {
				webview.loadUrl(ApiProvider.getUrl());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A tag of 0 hides that button; a non-zero tag is stored on the button so clickListener can
	 * read it back and choose the action.
	 */
	private void showTextDialog(int titleId, int textId, int cancelTag, int okTag) {
		dialog.show();
		dialog.setContentView(R.layout.game_exit);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.loding_bg);

		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setText(getResources().getString(titleId));
		TextView game_content = (TextView) dialog.findViewById(R.id.game_content);
		game_content.setText(getResources().getString(textId));

		Button game_cancel = (Button) dialog.findViewById(R.id.game_cancel);
		game_cancel.setOnClickListener(clickListener);
		if (cancelTag != 0) {
			game_cancel.setVisibility(View.VISIBLE);
			game_cancel.setTag(cancelTag);
		} else {
			game_cancel.setVisibility(View.GONE);
		}
		Button game_ok = (Button) dialog.findViewById(R.id.game_ok);
		game_ok.setOnClickListener(clickListener);
		if (okTag != 0) {
			game_ok.setVisibility(View.VISIBLE);
			game_ok.setTag(okTag);
		} else {
			game_ok.setVisibility(View.GONE);
		}

	}

	/**
	 * Puts the waiting layout into the shared dialog; setImbg(false) or closeDialog removes it.
	 */
	public void showLogin() {
		dialog.show();
		dialog.setContentView(R.layout.loding_dialog);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.loding_bg);

	}

	/**
	 * 等待登陆图片: true shows the waiting screen, false closes it.
	 */
	public void setImbg(boolean show) {
		if (show) {
			showLogin();
		} else {
			closeDialog();
		}
	}

	private boolean isBack = false;

	/**
	 * Marks that the game went to the pay screen.
	 */
	public void setIsBack() {
		isBack = true;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int tag = 0;
			if (v.getTag() != null) {
				// Tags are stored as Integer and parsed back through their string form; views with
				// no tag, such as the web close button, get 0.
				tag = Integer.valueOf(v.getTag().toString());
			}
			switch (v.getId()) {
			// On the exit prompt, cancel dismisses the dialog and notifies the native side, while
			// ok ends the process.
			case R.id.game_cancel:
				switch (tag) {
				case DIALOG_EXIT_TAG:
					if (dialog != null) {
						dialog.dismiss();
					}
					ApiProvider.notifyOrderNo("ceshi", "");
					break;
				default:
					break;
				}
				break;
			case R.id.game_ok:
				switch (tag) {
				case DIALOG_EXIT_TAG:
					android.os.Process.killProcess(android.os.Process.myPid());
					break;
				default:
					break;
				}
				break;
			// The web close button only notifies the native side and does not dismiss the dialog
			// itself.
			case R.id.btn:
				ApiProvider.notifyOrderNo("closeWeb", "");
				break;
			default:
				break;
			}
		}

	};

	private View view;

	public void GAME_iniDate() {
		view = getLayoutInflater().inflate(R.layout.web_dialog, null);
		webview = (WebView) view.findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		webview.setInitialScale(2);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String path = url.replace("file:///android_asset", "assets").replace("file://", "");
				// The native side answers "true" to handle the navigation itself; for any other
				// answer the WebView loads the URL here. Returning true stops the WebView from
				// also loading it on its own.
				if (!ApiProvider.notifyOrderNo("JNI_WEB_StartLoad", path).equals("true")) {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				String path = url.replace("file:///android_asset", "assets").replace("file://", "");
				ApiProvider.notifyOrderNo("JNI_WEB_FinishLoad", path);
			}

		});

		btn = (ImageView) view.findViewById(R.id.btn);
		btn.setOnClickListener(clickListener);
		// Stays hidden until the native side asks for it through setWebCloseVisibility(true).
		btn.setVisibility(View.INVISIBLE);

	}

	public void setWebCloseVisibility(boolean visible) {
		if (visible) {
			btn.setVisibility(View.VISIBLE);
		} else {
			btn.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only index 5 does anything: it runs jspUrl as script in the page currently loaded in the
	 * WebView.
	 */
	public void runJniAction(int index, String jspUrl) {
		switch (index) {
		case 5:
			webview.getSettings().setJavaScriptEnabled(true);
			webview.getSettings().setLoadWithOverviewMode(true);
			webview.getSettings().setUseWideViewPort(true);
			webview.loadUrl("javascript:" + jspUrl);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置openGL参数
	 */
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests a 5-6-5 RGB colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 友盟sdk
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the call in onPause so the analytics agent can track each session.
		MobclickAgent.onResume(this);
	}

	/**
	 * 友盟sdk
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/** 普通 */
	public void umengEvent(String eventId) {
		MobclickAgent.onEvent(this, eventId);
	}

	public void umengEvent(String eventId, String counter) {
		MobclickAgent.onEvent(this, eventId, counter);
	}

	public void umengEvent(String eventId, HashMap<String, String> map) {
		MobclickAgent.onEvent(this, eventId, map);
	}

	/** 计算 */

	public void umengEventBegin(String eventId, String counter) {
		MobclickAgent.onEventBegin(this, eventId, counter);
	}

	public void umengEventEnd(String eventId, String counter) {
		MobclickAgent.onEventEnd(this, eventId, counter);
	}

	public void umengEventBegin(String eventId) {
		MobclickAgent.onEventBegin(this, eventId);
	}

	public void umengEventEnd(String eventId) {
		MobclickAgent.onEventEnd(this, eventId);
	}

	/** KV */

	public void umengKvEventBegin(String eventId, HashMap<String, String> map, String counter) {
		MobclickAgent.onKVEventBegin(this, eventId, map, counter);
	}

	public void umengKvEventEnd(String eventId, String counter) {
		MobclickAgent.onKVEventEnd(this, eventId, counter);
	}
}
