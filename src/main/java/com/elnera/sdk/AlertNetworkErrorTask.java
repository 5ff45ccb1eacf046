/*
 * Runs when a LoginAlert login request fails at the network level: closes the login dialog and
 * shows a long toast asking the user to check the network and retry.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

class AlertNetworkErrorTask implements Runnable{
	final AlertResponseHandler handler;
	private final Context context;
	AlertNetworkErrorTask(AlertResponseHandler handler,Context context){
		this.handler = handler;
		this.context = context;
	}
	@Override
	public void run() {
		LoginAlert.loginDialog.dismiss();
		Toast.makeText(context, "网络异常，请检查网络后重试",
				Toast.LENGTH_LONG).show();
	}
}
