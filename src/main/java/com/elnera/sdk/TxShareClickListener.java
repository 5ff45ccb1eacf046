package com.elnera.sdk;

import android.view.View;

import com.elnera.sdk.share.ElneRaSDKTXShare;

/**
 * 腾讯微博分享: with the values of elneraSDK_TXInit; the share screen hears the result.
 */
class TxShareClickListener implements View.OnClickListener {

	final ShareActivity activity;

	TxShareClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// app_id and app_sec are read at click time, so elneraSDK_TXInit must have run first.
		ElneRaSDKTXShare.elneraSDK_TXShare(ElneRaSDKTXShare.app_id, ElneRaSDKTXShare.app_sec, activity, activity);
	}
}
