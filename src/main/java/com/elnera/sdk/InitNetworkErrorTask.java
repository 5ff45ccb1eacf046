/*
 * Runs when the initialization request fails at the network level: closes the init dialog and
 * shows a long toast asking the user to check the network, moved up by half the container height.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

class InitNetworkErrorTask implements Runnable{
	final InitResponseHandler handler;
	private final Context context;
	InitNetworkErrorTask(InitResponseHandler handler,Context context){
		this.handler = handler;
		this.context = context;
	}
	@Override
	public void run() {
		LoginAlert.initDialog.dismiss();
		Toast toast = Toast.makeText(context,
				"网络异常，请检查网络后重试",Toast.LENGTH_LONG);
		toast.setMargin(0, 0.5f);
		toast.show();
	}
}
