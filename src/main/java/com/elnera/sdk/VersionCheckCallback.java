/*
 * Receives the version-check reply and posts a task on the given activity's UI thread: 200 goes to
 * VersionUpdateTask, any other status to VersionLatestTask, and a transport error to
 * VersionErrorTask after its stack trace is printed. Each of those tasks first dismisses
 * ElneraSDK.updatePB.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class VersionCheckCallback implements ResponseCallback {
	private final Activity activity;
	private final ElneraSDKInterface callback;
	private final Context context;

	VersionCheckCallback(Activity activity, ElneraSDKInterface callback,
		Context context) {
		super();
		this.activity = activity;
		this.callback = callback;
		this.context = context;
	}

	@Override public void onResult(int statusCode, String response) {
		ZqDebug.debug("==版本能更新网络回传", response);
		if (statusCode == 200) {
			activity.runOnUiThread(new VersionUpdateTask(this, response, context,
				callback));
		} else {
			activity.runOnUiThread(new VersionLatestTask(this, callback));
		}
	}

	//版本更新网络出错
	@Override public void onError(SdkException errorInfo) {
		errorInfo.printStackTrace();
		activity.runOnUiThread(new VersionErrorTask(this, callback));
	}
}
