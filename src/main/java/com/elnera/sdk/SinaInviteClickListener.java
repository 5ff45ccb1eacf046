package com.elnera.sdk;

import android.view.View;

import com.elnera.sdk.share.ConstantS;
import com.elnera.sdk.share.ElneRaSDKSinaShare;

/**
 * 新浪微博邀请: opens the invite dialog with the share text and link, no logo.
 */
class SinaInviteClickListener implements View.OnClickListener {

	final ShareActivity activity;

	SinaInviteClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Passes "" where a logo would go, so only the share text and the redirect link are sent.
		ElneRaSDKSinaShare.inviteSina(activity, activity.getShareText(), ConstantS.REDIRECT_URL, "", activity);
	}
}
