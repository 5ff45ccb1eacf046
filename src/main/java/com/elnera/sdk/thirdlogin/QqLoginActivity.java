/*
 * Starts QQ login: startMe stores the app id, remark and callback in static fields, creates the
 * QQAuth, Tencent and UserInfo objects, and then launches this activity. onCreate restores a saved
 * openid, token and expiry into Tencent. It starts the Tencent login UI when the session is not
 * valid, and otherwise asks for the user's profile at once. The static fields are shared with the
 * listener classes, so startMe must run before onCreate, or mQQAuth and mTencent are still null
 * there.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.Tencent;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.MResource;
import com.elnera.sdk.ElneraSDKInterface;
import com.elnera.sdk.util.CusProcessDialog;

import java.util.Map;

public class QqLoginActivity extends Activity {

	private static String mAppId;
	static String mRemark;
	static ElneraSDKInterface _Callback;
	static Context _Context;
	static CusProcessDialog cusProcessDialog;

	public static QQAuth mQQAuth;
	static Tencent mTencent;
	private static UserInfo mInfo;

	public static Bitmap headPic = null;

	static SharedPreferences qqspAuthInfo;
	static String qqOpenId;
	static String qqToken;
	static String qqExp;

	/**
	 * Built per instance with this activity, so the handler can call back into the screen that
	 * created it.
	 */
	Handler mHandler = new QqProfileHandler(this);

	static Map result;

	/**
	 * Fetches the profile with a QqUiListener when the QQAuth session is valid, and otherwise
	 * falls back to getAccountInfo, which does nothing unless ready() is true.
	 */
	final void getAccessInfo() {

		cusProcessDialog.show();
		if (mQQAuth != null && mQQAuth.isSessionValid()) {
			QqUiListener listener = new QqUiListener(this);
			mInfo = new UserInfo(this, mQQAuth.getQQToken());
			mInfo.getUserInfo(listener);
		} else {
			getAccountInfo();
		}
	}

	private void getAccountInfo() {
		if (ready(this)) {
			cusProcessDialog.show();
			mInfo.getUserInfo(new QqLoginListener(this, null, null));
		}
	}

	/**
	 * Depends only on the static mQQAuth, not on the context passed in. It is false when startMe
	 * has not run, and true only when the session is valid and the token has an openid.
	 */
	public static boolean ready(Context context) {
		if (mQQAuth == null) {
			return false;
		}
		boolean ready = mQQAuth.isSessionValid()
				&& mQQAuth.getQQToken().getOpenId() != null;
		return ready;
	}

	public static void startMe(Context context, String app_id, String remark,
			ElneraSDKInterface Callback) {
		_Context = context;
		mAppId = app_id;
		mRemark = remark;
		_Callback = Callback;

		// Both SDK objects are created from the same app id, so the token that onCreate sets on
		// mTencent is what mQQAuth.isSessionValid() checks afterwards.
		mQQAuth = QQAuth.createInstance(mAppId, _Context);
		mTencent = Tencent.createInstance(mAppId, _Context);
		mInfo = new UserInfo(_Context, mQQAuth.getQQToken());

		context.startActivity(new Intent(context, QqLoginActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(MResource.getIdByName(getApplication(), "layout",
				"qq_login_activity"));

		// Stored in a static field, so the listener classes can show or dismiss the same dialog.
		cusProcessDialog = new CusProcessDialog(QqLoginActivity.this, "加载中...",
				false);

		// 读取已存储的uid\token\expire_in
		qqspAuthInfo = getSharedPreferences("AuthInfo", Context.MODE_PRIVATE);
		qqOpenId = qqspAuthInfo.getString("openid", "");
		qqToken = qqspAuthInfo.getString("access_token", "");
		qqExp = qqspAuthInfo.getString("expires_in", "");
		// A missing expiry falls back to a fixed value, so Long.valueOf below never gets an empty
		// string.
		if (qqExp == null || "".equals(qqExp)) {
			ZqDebug.debug("======qqExp是空的", "======");
			qqExp = "7776000";
		}
		// 得到tempExp是剩余秒数
		Long tempExp = (Long.valueOf(qqExp) - System.currentTimeMillis()) / 1000;
		ZqDebug.debug("======openId", "" + qqOpenId);
		ZqDebug.debug("======access_token", "<hidden>");
		ZqDebug.debug("======expires_in", "" + qqExp);
		ZqDebug.debug("======tempExp", "" + tempExp);

		mTencent.setOpenId(qqOpenId);
		// The stored expiry is read as an absolute time in milliseconds and converted to the
		// seconds remaining. For example, a value 60000 ms past now gives "60".
		mTencent.setAccessToken(qqToken, Long.toString(tempExp));

		ZqDebug.debug("======mQQAuth.isSessionValid", "" + mQQAuth.isSessionValid());
		// A valid session goes straight to fetching the profile. Otherwise the full QQ login runs
		// with scope "all", and QqUserInfoListener takes the result.
		if (!mQQAuth.isSessionValid()) {
			ZqDebug.debug("======getAccessInfo", "======");
			QqUserInfoListener mUserInfoListener = new QqUserInfoListener(
					QqLoginActivity.this);
			mTencent.login(QqLoginActivity.this, "all", mUserInfoListener);
		} else {
			ZqDebug.debug("======getAccountInfo", "======");
			getAccountInfo();
		}

	}

}
