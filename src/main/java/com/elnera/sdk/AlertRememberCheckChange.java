/*
 * Copies the checkbox state into the static LoginAlert.autoLoginFlag: true when checked, false
 * when cleared.
 */
package com.elnera.sdk;

import android.widget.CompoundButton;

class AlertRememberCheckChange implements CompoundButton.OnCheckedChangeListener{

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			LoginAlert.autoLoginFlag = true;
		} else {
			LoginAlert.autoLoginFlag = false;
		}
	}

}
