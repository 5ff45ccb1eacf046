package com.elnera.sdk.thirdlogin;

import org.json.JSONObject;

/**
 * Receives the QQ profile when a stored session is still valid: the base class binds the stored
 * token with the platform (the profile reply has no access_token), then the profile is applied as
 * QqUiListener does. The caller passes no values for the two other arguments.
 */
class QqLoginListener extends QqBaseListener {

	/**
	 * scope and values are ignored; only the activity reaches the base class.
	 */
	QqLoginListener(QqLoginActivity activity, Object scope, Object values) {
		super(activity);
	}

	@Override
	protected void doComplete(JSONObject values) {
		// A new QqUiListener applies the profile, so both sign-in paths handle it the same way.
		new QqUiListener(activity).onComplete(values);
	}
}
