/*
 * Dismissing a popup also dismisses the shared static LoginAlert.popupWindow, so both close
 * together.
 */
package com.elnera.sdk;

import android.widget.PopupWindow;

class AlertDropdownDismissListener implements PopupWindow.OnDismissListener {
    final AlertAccountDropdownClickListener owner;

    AlertDropdownDismissListener(AlertAccountDropdownClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        LoginAlert.popupWindow.dismiss();
    }
}
