/*
 * Shows a short toast when the user cancels the Weibo app download prompt; the activity is used
 * only as the toast context.
 */
package com.elnera.sdk.sina;

import android.widget.Toast;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;

class DownloadCancelListener implements IWeiboDownloadListener {
	final SinaUtilActivity activity;
	DownloadCancelListener(SinaUtilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity,
				"取消下载",
				Toast.LENGTH_SHORT).show();
	}

}
