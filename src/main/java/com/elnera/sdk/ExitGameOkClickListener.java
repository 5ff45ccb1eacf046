package com.elnera.sdk;

import android.view.View;

/**
 * The OK button ends the whole process.
 */
class ExitGameOkClickListener implements View.OnClickListener {
	
	ExitGameOkClickListener() {
	}

	@Override
    public void onClick(View v) {
        System.exit(0);
        // System.exit does not return, so this callback runs only if the exit fails.
        ExitGameAlert.sdkInterface.exitGameFinish(); // 退出游戏
    }
}
