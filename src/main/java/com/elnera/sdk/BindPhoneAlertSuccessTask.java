/*
 * Runs after the server confirms phone binding. It closes the verifying dialog, saves the number
 * captured by BindPhoneAlertSendCodeListener into SessionStore, finishes the login or register
 * screen behind the alert when its static context is set, closes the alert, and reports a
 * completed login to the game.
 */
package com.elnera.sdk;

import android.widget.Toast;

import com.elnera.sdk.session.SessionStore;

class BindPhoneAlertSuccessTask implements Runnable {

	final BindPhoneAlertCallback adapter;

	BindPhoneAlertSuccessTask(BindPhoneAlertCallback adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.listener.activity.verifyingDialog.dismiss();
		Toast.makeText(adapter.listener.activity, "绑定成功", Toast.LENGTH_LONG)
				.show();
		SessionStore.setPhone(adapter.listener.activity.phoneNumber);

		if (adapter.listener.activity.secondaryActivity instanceof LoginActivity) {

			// 如果从登陆进绑定，绑定成功后关闭登录页面
			if (BindPhoneAlertActivity.sourceContext != null) {
				adapter.listener.activity.secondaryActivity.finish();
			}
		}

		if (adapter.listener.activity.sourceActivity instanceof RegisterActivity) {

			// 如果从注册进绑定，绑定成功后关闭注册页面
			if (BindPhoneAlertActivity.secondaryContext != null) {
				adapter.listener.activity.sourceActivity.finish();
				BindPhoneAlertActivity.secondaryContext = null;
			}
		}

		adapter.listener.activity.finish();
		// This follows the same path as the close button, so both binding and skipping end in
		// loginFinish with true.
		SessionStore.setLoggedIn(true);
		BindPhoneAlertActivity.sdkInterface.loginFinish(SessionStore.isLoggedIn(), SessionStore.getUserId(), SessionStore.getUid(), SessionStore.getSessionKey());
	}
}
