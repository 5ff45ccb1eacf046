/*
 * After a transport error during network initialization, closes the network dialog and shows the
 * same fixed network-error toast as the auto-login path; login is not started.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

class NetInitNetworkErrorTask implements Runnable {
	final NetInitCallback initCallback;
	private final Context context;

	NetInitNetworkErrorTask(NetInitCallback initCallback, Context context) {
		super();
		this.initCallback = initCallback;
		this.context = context;
	}

	@Override public void run() {
		ElneraSDK.cusProcessDialog_netWordk.dismiss();
		Toast.makeText(context, "网络异常，请检查网络后重试", 1).show();
	}
}
