/*
 * Signs the user out of Sina Weibo when tapped, passing the share screen as both arguments.
 */
package com.elnera.sdk;

import android.view.View;

import com.elnera.sdk.share.ElneRaSDKSinaShare;

/**
 * 新浪微博注销.
 */
class SinaLogoutClickListener implements View.OnClickListener {

	final ShareActivity activity;

	SinaLogoutClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ElneRaSDKSinaShare.LoginOut(activity, activity);
	}
}
