/*
 * Copies the tapped saved name into the username field and closes the dropdown popup.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.AdapterView;

class AlertDropdownItemClickListener implements AdapterView.OnItemClickListener {
    final AlertAccountDropdownClickListener owner;

    AlertDropdownItemClickListener(AlertAccountDropdownClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes LoginAlert.historyNames, the array the popup's adapter was built from.
        LoginAlert.usernameInput.setText(LoginAlert.historyNames[position]);
        LoginAlert.popupWindow.dismiss();
    }
}
