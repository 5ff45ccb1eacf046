/*
 * Signs in with Tencent Weibo. startMe stores the app id, secret, remark and callback in static
 * fields and launches this activity. onCreate checks for a saved access token. With a token, it
 * sends the saved openid, token and expiry to the account-binding request as login type "2" and
 * lets TencentLoginCallback handle the reply. Without one, it registers a TencentAuthListener and
 * starts authorization.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.ElneraSDKInterface;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.util.CusProcessDialog;

import java.util.Map;

public class TencentLogin extends Activity {

	private static UserAPI userApi;
	private static String accessToken;

	private static long appId;
	private static String appSecret;
	private static Context appContext;
	private static ElneraSDKInterface callback;
	private static String remark;
	static Map result;

	static CusProcessDialog cusProcessDialog;

	/**
	 * onCreate uses appContext, appId and the other fields set here, so this must run before the
	 * activity is created.
	 */
	public static void startMe(Context mContext, long _appId, String _appSecret,
			String _remark, ElneraSDKInterface _callback) {
		appContext = mContext;
		appId = _appId;
		appSecret = _appSecret;
		remark = _remark;
		callback = _callback;
		mContext.startActivity(new Intent(mContext, TencentLogin.class));
	}

	/**
	 * Registers the listener before calling auth, so the listener is in place to receive the
	 * authorization result.
	 */
	private void registerAndAuthorize(Context mContext, long _appId,
			String _appSecret, String _remark, ElneraSDKInterface _callback) {
		AuthHelper.register(mContext, _appId, _appSecret,
				new TencentAuthListener(this, mContext, _appId, _appSecret,
						_remark, _callback));
		AuthHelper.auth(mContext, "");
	}

	public void loginWithToken(Context mContext, long _appId,
			String _appSecret, String _remark, ElneraSDKInterface _callback) {
		String openId = Util.getSharePersistent(mContext, "OPEN_ID");
		String accessToken = Util.getSharePersistent(mContext, "ACCESS_TOKEN");
		// Reads the expiry through appContext, while the openid and token are read through
		// mContext. Any value not found is passed to the URL builder as returned.
		String expires_in = Util.getSharePersistent(appContext, "EXPIRES_IN");
		String url = NetApi.buildThirdBindingUrl(mContext, "2", openId, accessToken,
				expires_in, ElneraSDK.getAdvertInfo(mContext),
				ElneraSDK.getGameId(mContext), _remark);

		NetApi.sendGetRequest(url, new TencentLoginCallback(this, mContext,
				_callback));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		accessToken = Util.getSharePersistent(appContext, "ACCESS_TOKEN");
		AccountModel account = new AccountModel(accessToken);
		cusProcessDialog = new CusProcessDialog(appContext, "加载中...", false);
		userApi = new UserAPI(account);
		// A null or empty token both mean no saved login, so authorization starts instead.
		if (accessToken != null && !"".equals(accessToken)) {
			cusProcessDialog.show();
			loginWithToken(appContext, appId, appSecret, remark, callback);
		} else {
			registerAndAuthorize(appContext, appId, appSecret, remark, callback);
		}
	}

}
