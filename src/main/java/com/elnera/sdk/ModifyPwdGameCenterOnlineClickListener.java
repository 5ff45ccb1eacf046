/*
 * Opens the game center from the modify-password screen with a null second argument and 2 as the
 * third. It uses ModifyPwdActivity's static host context and SDK interface.
 */
package com.elnera.sdk;

import android.view.View;

class ModifyPwdGameCenterOnlineClickListener implements View.OnClickListener {
	ModifyPwdGameCenterOnlineClickListener(ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GameCenterActivity.start(ModifyPwdActivity.hostContext, null, 2, ModifyPwdActivity.sdkInterface);
	}

	final ModifyPwdActivity activity;
}
