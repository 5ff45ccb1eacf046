package com.elnera.sdk;

import android.view.View;

/**
 * The OK button tells the game, then ends the whole process.
 */
class ExitGameOkClickListener implements View.OnClickListener {
	
	ExitGameOkClickListener() {
	}

	@Override
    public void onClick(View v) {
        ExitGameAlert.sdkInterface.exitGameFinish(); // 退出游戏
        System.exit(0);
    }
}
