/*
 * Dismisses the exit dialog and opens the game center with no URL and mode 0. It then calls
 * backToGame on the shared interface, so the game resumes instead of exiting.
 */
package com.elnera.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class ExitGameMoreClickListener implements View.OnClickListener {
	
	private final Dialog dialog;
	private final Context context;
	
	ExitGameMoreClickListener(Dialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		GameCenterActivity.start(context, null, 0, ExitGameAlert.sdkInterface);
		ExitGameAlert.sdkInterface.backToGame();  // 返回游戏
	}
}
