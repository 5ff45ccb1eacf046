package com.elnera.sdk.share;

import android.os.Bundle;

/**
 * 腾讯微博发表: the compose screen in its Tencent mode, reporting to the listener handed to
 * ElneRaSDKTXShare.elneraSDK_TXShare.
 */
public class PublishActivity extends EditContextActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both are set before super.onCreate so they are in place when the compose screen's
		// onCreate runs.
		authType = 1;
		shareInterface = ElneRaSDKTXShare.shareInterface;
		super.onCreate(savedInstanceState);
	}
}
