/*
 * Receives the SDK server's answer to the QQ binding request and dispatches on the HTTP status. A
 * 200 records the login and reports it to the game callback, and a 416 starts re-authorization.
 * Any other status shows an error, and a transport failure clears the session. Every UI step is
 * posted through runOnUiThread on the listener's activity.
 */
package com.elnera.sdk.thirdlogin;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.LoginActivity;
import com.elnera.sdk.SdkException;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.session.SessionStore;

class QqBindingCallback implements ResponseCallback {

    final QqBaseListener listener;

    QqBindingCallback(QqBaseListener listener) {
        this.listener = listener;
    }

	@Override
	public void onResult(int networkStatus, String response) {
		ZqDebug.debug("======elneRa_PhoneThirdBinding_onComplete", "======");
		ZqDebug.debug("======elneRa_PhoneThirdBinding_onComplete_response", response);
		ZqDebug.debug("======elneRa_PhoneThirdBinding_onComplete_networkStatus", networkStatus + "");
		if (networkStatus == 200) {
			// The parsed result must hold id, name and token, because loginFinish below calls
			// toString on each.
			QqLoginActivity.result = NetApi.parseThirdLoginResponse(QqLoginActivity._Context,response);
			LoginActivity.extraValue = "1";
			ZqDebug.debug("======result", "" + String.valueOf(QqLoginActivity.result));
			SessionStore.setLoggedIn(true);
			// The game callback hears of the login before BindingSuccessRunnable closes the
			// activities.
			QqLoginActivity._Callback.loginFinish(true,
					QqLoginActivity.result.get("id").toString(),
					QqLoginActivity.result.get("name").toString(),
					QqLoginActivity.result.get("token").toString());
            listener.activity.runOnUiThread(new BindingSuccessRunnable(this));
		} else if (networkStatus == 416) {
            // Token rejected: log out and request a new authorization
            listener.activity.runOnUiThread(new TokenExpiredRunnable(this));
        } else {
            listener.activity.runOnUiThread(new BindingFailRunnable(this, response));
		}
	}

	@Override
	public void onError(SdkException error) {
		ZqDebug.debug("======elneRa_PhoneThirdBinding_onError", "======");
        listener.activity.runOnUiThread(new BindingClearRunnable(this));
	}
}
