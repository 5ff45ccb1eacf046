/*
 * For a 417 initialization reply, closes the network dialog, calls cleanAccessToken on
 * ElneraSDK.accessTokenKeeper and shows the parsed server message with a request to exit and log
 * in again; login is not started.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class NetInitTokenErrorTask implements Runnable {
	final NetInitCallback initCallback;
	private final Context context;
	private final String message;

	NetInitTokenErrorTask(NetInitCallback initCallback, Context context,
		String message) {
		super();
		this.initCallback = initCallback;
		this.context = context;
		this.message = message;
	}

	@Override public void run() {
		ElneraSDK.cusProcessDialog_netWordk.dismiss();
		ElneraSDK.accessTokenKeeper.cleanAccessToken();
		Toast.makeText(context, NetApi.parseErrorMessage(message) + "，请退出重新登陆", 1).show();
	}
}
