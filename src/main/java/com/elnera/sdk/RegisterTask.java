/*
 * A single object plays two roles. Its first run, on the UI thread, sends the login request with
 * itself as the callback. The callback stores the status and body and posts the same object back
 * with runOnUiThread. The second run then acts on those values: it saves the credentials and moves
 * to the phone-binding prompt, opens activation, or shows a toast.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.util.TripleDesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 注册成功提示之后，用注册的账号登录：成功则弹出绑定手机提示，需要激活则打开激活页面
 */
class RegisterTask implements Runnable, ResponseCallback {
	final RegisterResultRunnable owner;
	private final Context context;
	// 登录请求的返回码，-1 表示还未发出登录请求
	private int status = -1;
	private String response;

	RegisterTask(final RegisterResultRunnable owner, final Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void run() {
		final RegisterActivity activity = this.owner.activity;
		// A status of -1 marks the first run. onResult always stores a real code before the second
		// run, including 0 for a transport error.
		if (this.status == -1) {
			NetApi.sendGetRequest(NetApi.buildLoginUrl(activity, activity.account,
					activity.password, ElneraSDK.getAdvertInfo(activity)), this);
			return;
		}
		// successDialog closes before any branch is taken, whatever the outcome.
		activity.successDialog.dismiss();
		// Success needs both a 200 status and a non-null parse. A 200 whose body
		// parseLoginResponse rejects falls through to the final toast branch.
		if (this.status == 200
				&& NetApi.parseLoginResponse(this.response, activity) != null) {
			final String password = TripleDesUtil.encryptToBase64(activity.password);
			// lastLoginInfo is cleared so it holds only this account and its encrypted password.
			// passwordFile and loginInfo keep one entry per account name, and loginInfo stores the
			// login time in the yyyy-MM-dd HH:mm:ss format.
			activity.getSharedPreferences("lastLoginInfo", Context.MODE_PRIVATE).edit().clear()
					.putString("name", activity.account).putString("password", password).commit();
			activity.getSharedPreferences("passwordFile", Context.MODE_PRIVATE).edit()
					.putString(activity.account, password).commit();
			activity.getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit()
					.putString(activity.account, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
					.commit();
			if (RegisterActivity.alertDialog != null) {
				RegisterActivity.alertDialog.dismiss();
			}
			ElneraSDK.adverManager(activity, "register");
			BindPhoneAlertActivity.start(activity, this.context, activity.account,
					RegisterActivity.sdkInterface);
		} else if (this.status == 406) {
			// A 406 opens activation with this.context as the login host and the register activity
			// as the register host.
			PhoneActivateActivity.start(this.context, activity, activity.account,
					RegisterActivity.sdkInterface);
		} else if (this.status == 0) {
			Toast.makeText(activity, "网络异常，请检查网络后重试", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, NetApi.parseErrorMessage(this.response),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onResult(int statusCode, String result) {
		this.status = statusCode;
		this.response = result;
		this.owner.activity.runOnUiThread(this);
	}

	@Override
	public void onError(SdkException e) {
		// A transport error becomes status 0 with a null body, which run turns into the network
		// toast, so parseErrorMessage is never given null.
		onResult(0, null);
	}
}
