/*
 * Runs when initialization returns a status other than 200: closes the init dialog and shows a
 * long toast, moved up by a vertical margin of half the container height.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

class InitFailureTask implements Runnable{
	final InitResponseHandler handler;
	private final Context context;
	InitFailureTask(InitResponseHandler handler,Context context){
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void run() {
		LoginAlert.initDialog.dismiss();
		Toast toast = Toast.makeText(context, "网络初始化失败",Toast.LENGTH_LONG);
		toast.setMargin(0, 0.5f);
		toast.show();
	}
}
