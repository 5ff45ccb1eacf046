/*
 * Dismisses the exit dialog and tells the game to resume through ExitGameAlert.sdkInterface, which
 * show or showDialog must have set.
 */
package com.elnera.sdk;

import android.app.Dialog;
import android.view.View;

class ExitGameCancelClickListener implements View.OnClickListener {
	
	private final Dialog dialog;
	
	ExitGameCancelClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 关闭对话框
		dialog.dismiss();
		ExitGameAlert.sdkInterface.backToGame();  // 返回游戏
	}
}
