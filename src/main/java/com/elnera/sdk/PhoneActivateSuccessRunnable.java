/*
 * Runs after activation succeeds. It swaps the loading dialog for the request dialog and logs in
 * again with the account and password saved in SessionStore, leaving the reply to
 * ActivationReloginCallback.
 */
package com.elnera.sdk;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;

class PhoneActivateSuccessRunnable implements Runnable {
	final PhoneActivateResponseCallback owner;

	PhoneActivateSuccessRunnable(final PhoneActivateResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// 激活成功，自动重新登录
		this.owner.owner.activity.loadingDialog.dismiss();
		// The request dialog stays up until one of ActivationReloginCallback's three runnables
		// dismisses it.
		this.owner.owner.activity.requestDialog.show();
		final String relogin = NetApi.buildLoginUrl(this.owner.owner.activity,
				SessionStore.getLoginAccount(), SessionStore.getLoginPassword(),
				ElneraSDK.getAdvertInfo(this.owner.owner.activity));
		NetApi.sendGetRequest(relogin, new ActivationReloginCallback(this));
	}
}
