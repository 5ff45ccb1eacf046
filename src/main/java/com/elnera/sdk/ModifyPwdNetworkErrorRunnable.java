/*
 * After a transport error during the password change, this dismisses the screen's progress dialog
 * and shows a long network-error toast on the launching context.
 */
package com.elnera.sdk;

import android.widget.Toast;

class ModifyPwdNetworkErrorRunnable implements Runnable {
	ModifyPwdNetworkErrorRunnable(ModifyPwdResponseCallback owner) {
		this.owner = owner;
	}

	final ModifyPwdResponseCallback owner;

	@Override
	public void run() {
		owner.owner.activity.progressDialog.dismiss();
		Toast.makeText(ModifyPwdActivity.hostContext, "网络异常，请检查网络后重试", Toast.LENGTH_LONG).show();
	}
}
