/*
 * Opens a mail app addressed to OnlineServiceActivity.supportEmail, with a preset subject and
 * body, through a chooser. Any visible progress dialog is closed first. When no app can handle the
 * intent, a toast asks the user to set up email instead.
 */
package com.elnera.sdk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class EmailSupportListener implements OnClickListener {
	final OnlineServiceActivity activity;

	EmailSupportListener(final OnlineServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		final Intent data = new Intent(Intent.ACTION_SENDTO);
		data.setType("plain/test");
		// The mailto scheme on an ACTION_SENDTO intent carries the recipient and limits the
		// candidates to apps that handle mailto links.
		data.setData(Uri.parse("mailto:"
				+ OnlineServiceActivity.supportEmail));
		data.putExtra(Intent.EXTRA_SUBJECT, "在线客服");
		data.putExtra(Intent.EXTRA_TEXT, "内容测试");
		// Resolution is checked against the static hostContext, not this activity.
		if (OnlineServiceActivity.canResolveIntent(OnlineServiceActivity.hostContext,
				data)) {
			activity.startActivity(Intent.createChooser(data, "请选择邮件类应用"));
		} else {
			Toast.makeText(activity, "请先设置邮件", Toast.LENGTH_LONG).show();
		}
	}
}
