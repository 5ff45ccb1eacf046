package com.elnera.sdk;

import android.widget.PopupWindow;

class DropdownDismissListener implements PopupWindow.OnDismissListener {
    final AccountDropdownClickListener owner;

    DropdownDismissListener(AccountDropdownClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        LoginAlert.popupWindow.dismiss();
    }
}
