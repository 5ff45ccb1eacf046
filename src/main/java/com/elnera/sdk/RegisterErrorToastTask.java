/*
 * Reaches the register screen through the owning RegisterResultRunnable's activity, and uses that
 * activity both to close the dialog and to show the toast.
 */
package com.elnera.sdk;

import android.content.Context;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

/**
 * 注册失败：关闭加载提示，显示服务器返回的错误信息
 */
class RegisterErrorToastTask implements Runnable {
	final RegisterResultRunnable owner;
	private final String message;

	RegisterErrorToastTask(final RegisterResultRunnable owner,
			final Context context, final String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		this.owner.activity.loadingDialog.dismiss();
		Toast.makeText(this.owner.activity, NetApi.parseErrorMessage(this.message),
				Toast.LENGTH_LONG).show();
	}
}
