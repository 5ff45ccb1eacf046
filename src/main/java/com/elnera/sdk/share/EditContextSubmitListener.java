package com.elnera.sdk.share;

import android.view.View;

/**
 * 发送: posts to Tencent Weibo in the Tencent mode, else sends to Sina Weibo.
 */
class EditContextSubmitListener implements View.OnClickListener {
	final EditContextActivity activity;

	EditContextSubmitListener(EditContextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// authType is static. PublishActivity sets it to 1, and any other value means Sina.
		if (EditContextActivity.authType == 1) {
			activity.postWeibo();
		} else {
			activity.sendToWeibo();
		}
	}
}
