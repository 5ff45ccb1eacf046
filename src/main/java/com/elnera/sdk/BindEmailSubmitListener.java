/*
 * Click handler for the bind-email button. It requires a logged-in uid and a valid address, then
 * shows the progress dialog and sends a GET request whose outcome BindEmailResponseCallback
 * handles.
 */
package com.elnera.sdk;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.InputValidator;

class BindEmailSubmitListener implements OnClickListener {
	final BindEmailActivity activity;

	BindEmailSubmitListener(final BindEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// A null uid and an empty uid both count as not logged in, and no request is made.
		if (SessionStore.getUid() == null || "".equals(SessionStore.getUid())) {
			Toast.makeText(this.activity, "您还没有登录", Toast.LENGTH_LONG).show();
			return;
		}
		final String email = this.activity.bindMailText.getText().toString();
		if (InputValidator.isValidEmail(email)) {
			// The dialog opens only once the address passes validation. The request carries the
			// uid, the address, the advert info and the session key.
			this.activity.progressDialog.show();
			final String url = NetApi
					.buildBindingEmailUrl(this.activity, SessionStore.getUid(), email,
							ElneraSDK.getAdvertInfo(this.activity), SessionStore.getSessionKey());
			NetApi.sendGetRequest(url, new BindEmailResponseCallback(this));
		} else {
			// The invalid-address toast uses the static hostContext rather than this activity.
			Toast.makeText(BindEmailActivity.hostContext, "请输入正确的邮箱地址",
					Toast.LENGTH_LONG).show();
		}
	}
}
