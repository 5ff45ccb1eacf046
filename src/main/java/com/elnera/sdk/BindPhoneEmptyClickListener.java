/*
 * Click listener whose onClick returns at once, so clicks on its view have no effect.
 */
package com.elnera.sdk;

import android.view.View;

//空实现
class BindPhoneEmptyClickListener implements View.OnClickListener {
	final BindPhoneActivity activity;

	BindPhoneEmptyClickListener(BindPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
