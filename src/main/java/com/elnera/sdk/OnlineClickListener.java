/*
 * Right-side row's online service button: it collapses the row, then starts OnlineServiceActivity
 * with mode 1 and the callback that FloatMenuManager.init stored.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;

import com.elnera.debug.ZqDebug;

class OnlineClickListener implements View.OnClickListener {

	private final Context ctx;

	OnlineClickListener(Context context) {
		this.ctx = context;
	}

	@Override
	public void onClick(View v) {
		// 点击后无论哪个按钮被点击，都自动收起
		FloatMenuManager.hideMenuButtons();
		ZqDebug.debug("======online", "======");
		OnlineServiceActivity.start(this.ctx, 1, FloatMenuManager.sdkCallback);
	}
}
