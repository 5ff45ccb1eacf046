/*
 * Signs in with Sina Weibo and also reports Weibo share results. startMe stores the app key,
 * redirect URL, scope, remark and callback in static fields, then launches this activity. onCreate
 * reads the saved access token. A valid token is sent straight to the account-binding request as
 * login type "3". Otherwise SSO authorization starts, SinaAuthListener receives its result, and
 * onActivityResult passes the result back into the SsoHandler. The static fields, including the
 * dialog and the Sina_* values, are shared with the listener and callback classes.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.legacy.UsersAPI;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.MResource;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.ElneraSDKInterface;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.sina.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;

import java.util.Map;

public class SinaAccess extends Activity implements IWeiboHandler.Response {
	static String Remark;
	static ElneraSDKInterface _Callback;
	static Context _Context;
	static CusProcessDialog cusProcessDialog;
	static Map result;
	public static String Sina_Uid;
	public static String Sina_Token;
	public static String Sina_expires_in;

	/**
	 * Set only on the authorize path. When it is null, onActivityResult leaves the activity open.
	 */
	private static SsoHandler mSsoHandler;
	private static IWeiboShareAPI mWeiboShareAPI = null;

	private static WeiboAuth mWeiboAuth;
	private static String _appKey;
	private static String _redirectUrl;
	private static String _scope;
	private static int flag;

	public static Oauth2AccessToken Sina_accessToken;

	static UsersAPI usersAPI;

	/**
	 * A single shared listener, created once with the class rather than per activity.
	 */
	private static RequestListener listener = new SinaUserInfoListener();

	/**
	 * Shows the dialog, then sends the binding request to the URL that NetApi builds. The URL uses
	 * the static _Context, and SinaBindingCallback receives the given mContext for the response.
	 */
	final void DoLogin(Context mContext, String login_type, String user_id,
			String login_token, String expires_in, String advert_info,
			String game_id, String remark) {
		cusProcessDialog.show();
		String url = NetApi.buildThirdBindingUrl(_Context, login_type,
				user_id, login_token, expires_in, advert_info, game_id,
				remark);
		NetApi.sendGetRequest(url, new SinaBindingCallback(this, mContext));
	}

	/**
	 * Must run before the activity starts, because onCreate reads _appKey, _redirectUrl, _scope
	 * and _Context from these static fields.
	 */
	public static void startMe(Context context, String appKey,
			String redirectUrl, String scope, String _remark,
			ElneraSDKInterface Callback) {

		_Context = context;
		Remark = _remark;
		_Callback = Callback;
		_appKey = appKey;
		_redirectUrl = redirectUrl;
		_scope = scope;
		context.startActivity(new Intent(context, SinaAccess.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SSO result must reach the SsoHandler before finish(), or SinaAuthListener never
		// receives it.
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getIdByName(this, "layout", "sina_util_activity"));
		Sina_accessToken = AccessTokenKeeper.readAccessToken(this);
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, _appKey);
		// Built on the caller's context, not on this activity, so the dialog is tied to the screen
		// that called startMe.
		cusProcessDialog = new CusProcessDialog(_Context, "加载中...", false);
		if (Sina_accessToken.isSessionValid()) {
			flag = 1;
			// 获取用户accesstoken信息
			ZqDebug.debug("===Sina_accessToken===", "<hidden>");
			Sina_Uid = Sina_accessToken.getUid();
			Sina_Token = Sina_accessToken.getToken();
			// The expiry is sent as the token's absolute expiry time, converted to a string.
			Sina_expires_in = Long.toString(Sina_accessToken.getExpiresTime());
			ZqDebug.debug("===Sina_Uid===", Sina_Uid);
			ZqDebug.debug("===Sina_Token===", "<hidden>");
			DoLogin(_Context, "3", Sina_Uid, Sina_Token, Sina_expires_in,
					ElneraSDK.getAdvertInfo(_Context),
					ElneraSDK.getGameId(_Context), Remark);
		} else {
			mWeiboAuth = new WeiboAuth(this, _appKey, _redirectUrl, _scope);
			mSsoHandler = new SsoHandler(SinaAccess.this, mWeiboAuth);
			// No saved valid token, so the SSO flow runs. Its result comes back through
			// onActivityResult.
			mSsoHandler.authorize(new SinaAuthListener(this), null);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Sends any share result in the intent to onResponse, then closes this activity.
		mWeiboShareAPI.handleWeiboResponse(intent, this);
		finish();
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Error codes 0, 1 and 2 map to success, cancel and failure toasts, and any other code
		// shows nothing.
		switch (baseResp.errCode) {
		case 0:
			Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(
					this,
					"分享失败" + "Error Message: " + baseResp.errMsg,
					Toast.LENGTH_LONG).show();
			break;
		}
	}
}
