/*
 * Dismiss listener for the username dropdown that calls dismiss on the activity's popupWindow.
 */
package com.elnera.sdk;

import android.widget.PopupWindow;

class DropdownDismiss implements PopupWindow.OnDismissListener {
	
	final AccountDropdownClick owner;
	DropdownDismiss(AccountDropdownClick owner){
		this.owner = owner;
	}	
	@Override
	public void onDismiss() {
		owner.activity.popupWindow.dismiss();
	}

}
