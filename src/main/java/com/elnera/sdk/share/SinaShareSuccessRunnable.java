/*
 * A Runnable that shows a short toast on the compose screen saying the share succeeded.
 */
package com.elnera.sdk.share;

import android.widget.Toast;

/**
 * 分享成功 toast.
 */
class SinaShareSuccessRunnable implements Runnable {
	final EditContextActivity activity;

	SinaShareSuccessRunnable(EditContextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
	}
}
