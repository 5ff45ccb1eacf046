package com.elnera.sdk;

import android.view.View;

import com.elnera.sdk.share.ElneRaSDKTXShare;

/**
 * 腾讯微博注销: clears the stored Tencent token and tells the share screen.
 */
class TxLogoutClickListener implements View.OnClickListener {

	final ShareActivity activity;

	TxLogoutClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reports success as soon as Logout returns, without checking any result from it.
		ElneRaSDKTXShare.Logout(activity);
		activity.elneraSDK_TXLogoutFinish("注销成功");
	}
}
