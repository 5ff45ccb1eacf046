package com.elnera.sdk;

import android.view.View;

import com.elnera.sdk.share.ConstantS;
import com.elnera.sdk.share.ElneRaSDKSinaShare;

/**
 * 新浪微博分享: sends the share text (signing in first when no token is stored).
 */
class SinaShareClickListener implements View.OnClickListener {

	final ShareActivity activity;

	SinaShareClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The app key, redirect and scope come from ConstantS and have to match the app registered
		// with Sina Weibo.
		ElneRaSDKSinaShare.SinaShare(activity, ConstantS.APP_KEY, ConstantS.REDIRECT_URL, ConstantS.SCOPE,
				activity.getShareText(), null, activity);
	}
}
