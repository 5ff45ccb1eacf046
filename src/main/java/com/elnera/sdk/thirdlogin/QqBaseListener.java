/*
 * Receives QQ authorization results and turns a successful one into a binding request to the SDK
 * server. onComplete saves the token, openid and absolute expiry to the AuthInfo preferences. It
 * reads them back into QqLoginActivity's static fields and sends the binding URL with a
 * QqBindingCallback that holds this listener. Cancel and error results move to the UI thread
 * through QqCancelRunnable and QqErrorRunnable, which close the activity.
 */
package com.elnera.sdk.thirdlogin;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.elnera.debug.ZqDebug;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.net.NetApi;

import org.json.JSONException;
import org.json.JSONObject;

class QqBaseListener implements IUiListener {

	final QqLoginActivity activity;

    QqBaseListener(QqLoginActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCancel() {
        activity.runOnUiThread(new QqCancelRunnable(this));
    }
	
	@Override
	public void onComplete(Object response) {
		ZqDebug.debug("======BaseUiListener_response1", "" + response);
		// The cast assumes the QQ SDK delivers a JSONObject.
		JSONObject json = (JSONObject) response;
		try {
			QqLoginActivity.qqToken = json.getString("access_token");
			QqLoginActivity.qqOpenId = json.getString("openid");
			QqLoginActivity.qqExp = json.getString("expires_in");
			// expires_in arrives in seconds and becomes an absolute millisecond time. For example,
			// 7776000 at current time T is stored as T + 7776000000.
			Long expires_in = System.currentTimeMillis()
					+ Long.parseLong(QqLoginActivity.qqExp) * 1000;
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					"AuthInfo", Context.MODE_PRIVATE).edit();
			editor.clear();
			editor.putString("access_token", QqLoginActivity.qqToken);
			editor.putString("openid", QqLoginActivity.qqOpenId);
			editor.putString("expires_in", Long.toString(expires_in));
			ZqDebug.debug("======储存", "======");
			editor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ZqDebug.debug("======response1", "" + json);
		// After the read-back, qqExp holds the stored absolute expiry, not the raw seconds. If a
		// JSONException skipped the commit, these fields keep whatever AuthInfo held before, or
		// empty strings.
		QqLoginActivity.qqspAuthInfo = activity.getSharedPreferences(
				"AuthInfo", Context.MODE_PRIVATE);
		QqLoginActivity.qqOpenId = QqLoginActivity.qqspAuthInfo.getString("openid", "");
		QqLoginActivity.qqToken = QqLoginActivity.qqspAuthInfo.getString(
				"access_token", "");
		QqLoginActivity.qqExp = QqLoginActivity.qqspAuthInfo.getString(
				"expires_in", "");
		String url = NetApi.buildThirdBindingUrl(activity, "1", QqLoginActivity.qqOpenId, QqLoginActivity.qqToken,
				QqLoginActivity.qqExp, ElneraSDK.getAdvertInfo(activity), ElneraSDK.getGameId(activity),
				QqLoginActivity.mRemark);
		// The request is asynchronous, and its outcome reaches QqBindingCallback.
		NetApi.sendGetRequest(url, new QqBindingCallback(this));
		doComplete((JSONObject) response);
	}

	@Override
	public void onError(UiError e) {
        activity.runOnUiThread(new QqErrorRunnable(this, e));
    }

	protected void doComplete(JSONObject values) {
		ZqDebug.debug("======doComplete", "======");
	}
}
