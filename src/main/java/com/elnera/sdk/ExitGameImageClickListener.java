/*
 * Routes a tap on the promo image by the type in ExitGameAlert.responseParts[0]. Type "0" opens
 * urlPath in a web view, and "1" opens it in the game center with mode 5. Any other value only
 * logs, including the "3" set on request failure and a null before the reply.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;

import com.elnera.debug.ZqDebug;

class ExitGameImageClickListener implements View.OnClickListener {
	
	private final Context context;
	
	ExitGameImageClickListener(Context context) {
		this.context = context;
	}

    @Override
    public void onClick(View v) {
        // Calling equals on the literal keeps a still-null slot from throwing.
        if ("0".equals(ExitGameAlert.responseParts[0])) {
            WebViewActivity.start(context, ExitGameAlert.urlPath,  ExitGameAlert.sdkInterface);
            ZqDebug.debug("case0", ExitGameAlert.urlPath);
        } else if ("1".equals(ExitGameAlert.responseParts[0])) {
            GameCenterActivity.start(context, ExitGameAlert.urlPath, 5,  ExitGameAlert.sdkInterface);
            ZqDebug.debug("case1", ExitGameAlert.urlPath);
        } else {
            ZqDebug.debug("else", "没有获取到地址");
        }
    }
}
