/*
 * Receives the network-initialization reply and posts one task through
 * ElneraSDK.fromWhere.runOnUiThread: 200 goes to NetInitSuccessTask, 417 to NetInitTokenErrorTask,
 * other statuses to NetInitFailTask, and a transport error to NetInitNetworkErrorTask. The mode
 * and game callback travel only to the success task, which needs them to start login.
 */
package com.elnera.sdk;

import android.content.Context;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class NetInitCallback implements ResponseCallback {
	private final Context context;
	private final int mode;
	private final ElneraSDKInterface callback;

	NetInitCallback(Context context, int mode, ElneraSDKInterface callback) {
		super();
		this.context = context;
		this.mode = mode;
		this.callback = callback;
	}

	@Override public void onResult(int statusCode, String response) {
		ZqDebug.debug("==网络初始化回调==", response);
		if (statusCode == 200) {
			ElneraSDK.fromWhere.runOnUiThread(
				new NetInitSuccessTask(this, response, context, mode, callback));
		} else if (statusCode == 417) {
			ElneraSDK.fromWhere.runOnUiThread(
				new NetInitTokenErrorTask(this, context, response));
		} else {
			ElneraSDK.fromWhere.runOnUiThread(new NetInitFailTask(this, context));
		}
	}

	@Override public void onError(SdkException errorInfo) {
		ElneraSDK.fromWhere.runOnUiThread(new NetInitNetworkErrorTask(this, context));
	}
}
