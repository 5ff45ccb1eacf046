/*
 * Runs on the UI thread. It parses the promo response into ExitGameAlert's static type, link and
 * picture fields, then starts loading the picture into the dialog image.
 */
package com.elnera.sdk;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;

class ExitGameResponseRunnable implements Runnable {
	
	final ExitGameResponseCallback callback;
	private final String response;
	
	ExitGameResponseRunnable(ExitGameResponseCallback callback, String response) {
		this.callback = callback;
		this.response = response;
    }
    
    @Override
    public void run() {
        ZqDebug.debug("======response", response);
        // 解析地址
        ExitGameAlert.responseParts = NetApi.parseLaunchInfo(response);
        ExitGameAlert.responseType = ExitGameAlert.responseParts[0];
        ExitGameAlert.urlPath = ExitGameAlert.responseParts[1];
        ExitGameAlert.picPath = ExitGameAlert.responseParts[2];

        ZqDebug.debug("ExitGameAlert_response", response);
        ZqDebug.debug("ExitGameAlert_urlPath", ExitGameAlert.urlPath);
        ZqDebug.debug("ExitGameAlert_picPath", ExitGameAlert.picPath);
        ZqDebug.debug("ExitGameAlert_webUrl", ExitGameAlert.responseParts[0]);

        // 图片加载
        new ImageLoadTask(ExitGameAlert.adImage).execute(ExitGameAlert.picPath);
    }
}
