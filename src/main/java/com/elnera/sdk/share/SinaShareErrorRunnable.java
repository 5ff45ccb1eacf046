/*
 * A Runnable that shows a short toast on the compose screen saying the share failed.
 */
package com.elnera.sdk.share;

import android.widget.Toast;

/**
 * 分享失败 toast.
 */
class SinaShareErrorRunnable implements Runnable {
	final EditContextActivity activity;

	SinaShareErrorRunnable(EditContextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
	}
}
