/*
 * Receives the promo request result. A success is handed to the UI thread for parsing. A failure
 * sets responseParts to type "3" with an empty link and picture, so image taps only log.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.ResponseCallback;

class ExitGameResponseCallback implements ResponseCallback {
	
	private final Context context;
	
	ExitGameResponseCallback(Context context) {
		this.context = context;
	}

    /**
     * The cast requires the dialog's context to be an Activity. The status code is not checked, so
     * every result goes to parsing.
     */
    @Override
    public void onResult(int code, final String response) {
        ((Activity) context).runOnUiThread(new ExitGameResponseRunnable(this, response));
    }
    
    @Override
    public void onError(SdkException errorInfo) {
        // 退出推广信息请求未成功
    	ZqDebug.debug("ExitGameAlert", "onError");
        ExitGameAlert.responseParts[0] = "3";
        ExitGameAlert.responseParts[1] = "";
        ExitGameAlert.responseParts[2] = "";
    }
}
