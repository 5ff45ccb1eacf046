/*
 * Dispatches the initialization reply. Status 200 runs InitSuccessTask and every other status runs
 * InitFailureTask, both on LoginAlert.activity's UI thread. Transport errors post
 * InitNetworkErrorTask through LoginAlert's handler instead.
 */
package com.elnera.sdk;

import android.content.Context;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class InitResponseHandler implements ResponseCallback{
	
	 private final Context context;
	 
	 InitResponseHandler(Context context){
		 this.context = context;
	 }

	@Override
	public void onResult(int status,final String result) {
		ZqDebug.debug("==网络初始化回调==",result);
		if(status == 200){
			LoginAlert.activity.runOnUiThread(new InitSuccessTask(InitResponseHandler.this,result,context));
		}
		else{
			LoginAlert.activity.runOnUiThread(new InitFailureTask(InitResponseHandler.this,context));
		}
	}

	@Override
	public void onError(SdkException error) {
		LoginAlert.getHandler().post(new InitNetworkErrorTask(InitResponseHandler.this,context));
	}
}
