/*
 * Left-side row's game center button: it collapses the row, then starts GameCenterActivity with
 * mode 0 and the callback stored by FloatMenuManager.init.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;

import com.elnera.debug.ZqDebug;

class GameCenterClickListener implements View.OnClickListener {

	private final Context ctx;

	GameCenterClickListener(Context context) {
		this.ctx = context;
	}

	@Override
	public void onClick(View v) {
		// 点击后无论哪个按钮被点击，都自动收起
		FloatMenuManager.hideMenuButtons();
		ZqDebug.debug("======gamecenter", "======");
		GameCenterActivity.start(this.ctx, null, 0, FloatMenuManager.sdkCallback);
	}
}
