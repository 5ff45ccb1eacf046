package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a message as a short toast on the UI thread, replacing the one SdkMessageUtil showed last.
 */
class ShowMessageTask implements Runnable {

	private final Activity activity;
	private final String message;

	ShowMessageTask(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		// The last toast is cancelled first, so quick messages replace each other instead of
		// queueing. The static field holds only the newest toast.
		if (SdkMessageUtil.toast != null) {
			SdkMessageUtil.toast.cancel();
		}
		SdkMessageUtil.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		SdkMessageUtil.toast.show();
	}
}
