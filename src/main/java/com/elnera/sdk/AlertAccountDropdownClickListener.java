/*
 * Shows the saved account names as a dropdown under the username field when clicked. Each click
 * rebuilds the name list from the keys of LoginAlert.passwordPrefs and puts it in a ListView
 * inside a PopupWindow as wide as the username field. It then wires item-click and dismiss
 * listeners that get this listener as owner. All state sits in LoginAlert's static fields, so
 * passwordPrefs and usernameInput must be set before the first click.
 */
package com.elnera.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

class AlertAccountDropdownClickListener implements View.OnClickListener {

    AlertAccountDropdownClickListener(Context context) {
        this.context = context;
    }
    private  final Context context;

    @Override
    public void onClick(View view)
    {
        LoginAlert.historyPasswords = new String[LoginAlert.passwordPrefs.getAll().size()];
        // AlertDropdownItemClickListener indexes this array by position, so it must stay the same
        // array the adapter below is built from; name order is whatever the preferences map
        // returns.
        LoginAlert.historyNames = LoginAlert.passwordPrefs.getAll().keySet().toArray(new String[0]);
        ArrayAdapter adapter = new ArrayAdapter(context, MResource.getIdByName(context, "layout", "simple_dropdown_item_1line"), LoginAlert.historyNames);
        LoginAlert.accountList = new ListView(context);
        LoginAlert.accountList.setAdapter(adapter);
        LoginAlert.accountList.setItemsCanFocus(false);
        LoginAlert.accountList.setCacheColorHint(0);
        LoginAlert.accountList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // The width is read at click time; a username field that has not been laid out yet has
        // width zero.
        LoginAlert.popupWindow = new PopupWindow(LoginAlert.accountList, LoginAlert.usernameInput.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the popup can be dismissed by an outside touch or
        // the back key.
        LoginAlert.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        LoginAlert.popupWindow.setFocusable(true);
        LoginAlert.popupWindow.showAsDropDown(LoginAlert.usernameInput);

        LoginAlert.popupWindow.setOutsideTouchable(true);
        LoginAlert.accountList.setOnItemClickListener(new AlertDropdownItemClickListener(this));
        LoginAlert.popupWindow.setOnDismissListener(new AlertDropdownDismissListener(this));
    }

    }
