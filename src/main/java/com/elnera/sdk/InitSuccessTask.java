/*
 * Runs after a successful init reply. It stores keys from the response with
 * NetApi.saveKeysFromResponse, closes the init dialog and shows a short toast. It then opens the
 * login dialog and records the "Activation" event with adverManager.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class InitSuccessTask implements Runnable{
	final InitResponseHandler handler;
	private final String response;
	private final Context context;
	InitSuccessTask(InitResponseHandler handler,String response,Context context){
		this.handler = handler;
		this.response = response;
		this.context = context;
	}
	@Override
	public void run() {
		NetApi.saveKeysFromResponse( response, context);
		LoginAlert.initDialog.dismiss();
		Toast toast = Toast.makeText(context, "网络初始化成功", Toast.LENGTH_SHORT);
		toast.setMargin(0, 0.5f);
		toast.show();
		LoginAlert.showLoginDialog(context,LoginAlert.sdkInterface);
		ElneraSDK.adverManager(context,"Activation");
	}
}
