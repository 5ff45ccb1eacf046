/*
 * For a reply that is neither 200 nor 417, closes ElneraSDK.cusProcessDialog_netWordk and shows a
 * fixed initialization-failed toast; login is not started.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

class NetInitFailTask implements Runnable {
	final NetInitCallback initCallback;
	private final Context context;

	NetInitFailTask(NetInitCallback initCallback, Context context) {
		super();
		this.initCallback = initCallback;
		this.context = context;
	}

	@Override public void run() {
		ElneraSDK.cusProcessDialog_netWordk.dismiss();
		Toast.makeText(context,
			"网络初始化失败",
			1)
			.show();
	}
}
