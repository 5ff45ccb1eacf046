/*
 * Submits a password change. The old password field and then the new one must be non-empty, and
 * each empty field shows a toast on the host context. When both are filled, the progress dialog is
 * shown and a GET request is sent. The request is built from the current uid, both passwords, the
 * advert info and the session key, and ModifyPwdResponseCallback handles the reply.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class ModifyPwdSubmitClickListener implements View.OnClickListener {
	ModifyPwdSubmitClickListener(ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if ((activity.oldPasswordInput.getText().toString() == null) || ("".equals(activity.oldPasswordInput.getText().toString()))) {
			Toast.makeText(ModifyPwdActivity.hostContext, "请输入旧密码", Toast.LENGTH_LONG).show();
			return;
		}
		if ((activity.newPasswordInput.getText().toString() == null)
				|| ("".equals(activity.newPasswordInput.getText().toString()))) {
			Toast.makeText(ModifyPwdActivity.hostContext, "请输入新密码", Toast.LENGTH_LONG).show();
			return;
		}
		// The dialog is shown before sending, and each status branch in ModifyPwdResultRunnable,
		// directly or through its helper runnables, dismisses it.
		activity.progressDialog.show();
		String url = NetApi.buildRevisePasswordUrl(activity,
				SessionStore.getUid(), activity.oldPasswordInput
						.getText().toString(), activity.newPasswordInput.getText()
						.toString(), ElneraSDK.getAdvertInfo(activity),
				SessionStore.getSessionKey());
		NetApi.sendGetRequest(url, new ModifyPwdResponseCallback(this));
	}

	final ModifyPwdActivity activity;
}
