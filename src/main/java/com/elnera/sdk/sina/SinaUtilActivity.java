/*
 * Runs a Sina Weibo share as a short-lived activity. startShare stores all inputs in static fields
 * and launches the activity. onCreate then reads the saved token and either starts SSO
 * authorization or creates the share API and sends the text, or text plus image, to the Weibo app.
 * Results come back through onNewIntent and onResponse, which report 1 for success and 0 for
 * cancel or failure through the shared ShareInterface. Because state lives in statics, a second
 * startShare call overwrites the inputs of the first.
 */
package com.elnera.sdk.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.elnera.sdk.MResource;
import com.elnera.sdk.share.ShareInterface;

public class SinaUtilActivity extends Activity implements IWeiboHandler.Response {
	private static SsoHandler ssoHandler;
	private static String appKey;
	private static String redirectUrl;
	private static String scope;
	private static Context context;
	private static String shareText;
	private static Bitmap shareBitmap;
	private static WeiboAuth weiboAuth;
	public static String uid;
	public static String token;
	/**
	 * Shared with WeiboAuthCallback, which reports login results through it; it is set only by
	 * startShare.
	 */
	static ShareInterface shareCallback;

	public static Oauth2AccessToken accessToken;

	/**
	 * Set to 1 when the stored token is still valid and 0 otherwise; it selects the branch in
	 * onCreate.
	 */
	private static int loginState;

	private static IWeiboShareAPI weiboShareAPI = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(MResource.getIdByName(this, "layout",
				"sina_util_activity"));

		accessToken = AccessTokenKeeper.readAccessToken(this);
		if (accessToken.isSessionValid()) {
			loginState = 1;
		} else {
			loginState = 0;
		}
		switch (loginState) {
		case 0:// 未登陆，获取授权token
			// Without a valid token the activity starts SSO instead of sharing. The auth callback
			// finishes the activity, so no share is sent on this run, and the caller must start
			// the share again after login.
			weiboAuth = new WeiboAuth(this, appKey, redirectUrl, scope);
			ssoHandler = new SsoHandler(this, weiboAuth);
			ssoHandler.authorize(new WeiboAuthCallback(this), null);
			break;
		case 1:
			weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, appKey);
			// When the Weibo app is absent, a download listener is registered so that cancelling
			// the download prompt shows a toast.
			if (!weiboShareAPI.isWeiboAppInstalled()) {
				weiboShareAPI
						.registerWeiboDownloadListener(new DownloadCancelListener(this));

			}

			// A non-null saved state means the activity is being recreated, so any pending Weibo
			// response in the launching intent is handled first.
			if (savedInstanceState != null) {
				weiboShareAPI.handleWeiboResponse(getIntent(), this);
			}

			shareToWeibo();
			break;
		default:
			break;
		}

	}

	private void shareToWeibo() {

		// The token is read from storage again rather than reusing the one from onCreate; without
		// a valid session, only a toast is shown.
		accessToken = AccessTokenKeeper.readAccessToken(this);
		if (accessToken.isSessionValid()) {

			boolean ret = weiboShareAPI.checkEnvironment(true); // 检查分享环境是否可用
			if (ret) { // 环境可用时发送图文

				weiboShareAPI.registerApp();
				if (weiboShareAPI.isWeiboAppSupportAPI()) {
					// A null bitmap sends a single-message text request; otherwise a multi-message
					// request carries both text and image. Each transaction id is the current time
					// in milliseconds.
					if (shareBitmap == null || "".equals(shareBitmap)) {
						WeiboMessage weiboMessage = new WeiboMessage();
						weiboMessage.mediaObject = createTextObject();
						SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
						request.transaction = String.valueOf(System
								.currentTimeMillis());
						request.message = weiboMessage;
						weiboShareAPI.sendRequest(request);
					} else {
						WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
						weiboMessage.mediaObject = createTextObject();
						weiboMessage.imageObject = createImageObject();
						SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
						request.transaction = String.valueOf(System
								.currentTimeMillis());
						request.multiMessage = weiboMessage;
						weiboShareAPI.sendRequest(request);
					}
				}

			}
		} else {
			Toast.makeText(this, "请先登录!", Toast.LENGTH_LONG).show();

		}

	}

	private TextObject createTextObject() {
		TextObject textObject = new TextObject();
		textObject.text = shareText;
		return textObject;
	}

	private ImageObject createImageObject() {
		ImageObject imageObject = new ImageObject();
		imageObject.setImageObject(shareBitmap);
		return imageObject;
	}

	/**
	 * Must run before the activity starts, since onCreate reads appKey, redirectUrl, scope and the
	 * share content from these statics; the Intent carries no extras.
	 */
	public void startShare(Context context, String appKey,
			String redirectUrl, String scope, String shareText,
			Bitmap shareBitmap, ShareInterface shareCallback) {
		SinaUtilActivity.context = context;
		SinaUtilActivity.appKey = appKey;
		SinaUtilActivity.redirectUrl = redirectUrl;
		SinaUtilActivity.scope = scope;
		SinaUtilActivity.shareText = shareText;
		SinaUtilActivity.shareBitmap = shareBitmap;
		SinaUtilActivity.shareCallback = shareCallback;

		Intent intent = new Intent(context, SinaUtilActivity.class);
		context.startActivity(intent);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SSO result arrives here; ssoHandler is non-null only after onCreate started
		// authorization. The activity finishes right after forwarding the result.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The Weibo app returns its share result through a new intent; handleWeiboResponse
		// dispatches it to onResponse before the activity finishes.
		weiboShareAPI.handleWeiboResponse(intent, this);
		finish();
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// errCode 0 reports 1, while 1 and 2 both report 0; any other code shows nothing and
		// reports nothing.
		switch (baseResp.errCode) {
		case 0:
			Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
			shareCallback.elneraSDK_SinaShareFinish(1);
			break;
		case 1:
			Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
			shareCallback.elneraSDK_SinaShareFinish(0);
			break;
		case 2:
			Toast.makeText(this,
					"分享失败" + "Error Message: " + baseResp.errMsg,
					Toast.LENGTH_LONG).show();
			shareCallback.elneraSDK_SinaShareFinish(0);
			break;
		}
	}

}
