package com.elnera.sdk;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    final AccountDropdownClickListener owner;

    DropdownItemClickListener(AccountDropdownClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        LoginAlert.usernameInput.setText(LoginAlert.historyNames[position]);
        LoginAlert.popupWindow.dismiss();
    }
}
