/*
 * Submit handler for the activation screen. It reads the entered code and rejects an empty one
 * with a toast. Otherwise it shows the loading dialog and sends the code with the static phone
 * number and the advert info; PhoneActivateResponseCallback handles the reply.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;

class PhoneActivateSubmitListener implements OnClickListener {
	final PhoneActivateActivity activity;

	PhoneActivateSubmitListener(final PhoneActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final String code = this.activity.codeText.getText().toString();
		if (code == null || "".equals(code)) {
			Toast.makeText(this.activity, "请输入激活码", Toast.LENGTH_LONG).show();
			return;
		}
		// The success, wrong-code and network-error runnables each dismiss this loading dialog.
		this.activity.loadingDialog.show();
		final String url = NetApi.buildActivateCodeUrl(this.activity,
				PhoneActivateActivity.phoneNumber, code,
				ElneraSDK.getAdvertInfo(this.activity));
		NetApi.sendGetRequest(url, new PhoneActivateResponseCallback(this));
	}
}
