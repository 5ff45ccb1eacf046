/*
 * Left-side menu row's bbs button: it collapses the row through hideMenuButtons, then starts
 * GameCenterActivity with mode 2 and the callback stored by FloatMenuManager.init.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;

import com.elnera.debug.ZqDebug;

class BbsClickListener implements View.OnClickListener {

	private final Context ctx;

	BbsClickListener(Context context) {
		this.ctx = context;
	}

	@Override
	public void onClick(View v) {
		// 点击后无论哪个按钮被点击，都自动收起
		FloatMenuManager.hideMenuButtons();
		GameCenterActivity.start(this.ctx, null, 2, FloatMenuManager.sdkCallback);
		ZqDebug.debug("======bbs", "======");
	}
}
