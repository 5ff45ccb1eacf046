/*
 * Keeps the login alert's password field in step with its username field. After each edit, the
 * typed name is used as a key into LoginAlert.passwordPrefs, and the stored value is decrypted
 * into passwordInput. While LoginAlert.rememberFlag is set, each change also gives the username
 * field a fresh adapter over all saved names.
 */
package com.elnera.sdk;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.util.TripleDesUtil;

class AlertAccountTextWatcher implements TextWatcher {
    private final Context context;

    AlertAccountTextWatcher(Context context) {
        this.context = context;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ZqDebug.debug("afterTextChanged", String.valueOf(LoginAlert.rememberFlag));
        // Keys in passwordPrefs are account names, as the login flow writes them, so this finds
        // the value saved for exactly the typed text.
        String historyPassword = LoginAlert.passwordPrefs.getString(LoginAlert.usernameInput.getText().toString(), "");
        LoginAlert.passwordInput.setText(TripleDesUtil.decryptString(historyPassword));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ZqDebug.debug("onTextChanged", String.valueOf(LoginAlert.rememberFlag));
        if (LoginAlert.rememberFlag) {
            String[] nameSlots = new String[LoginAlert.passwordPrefs.getAll().size()];
            String[] names = LoginAlert.passwordPrefs.getAll().keySet().toArray(new String[0]);
            ArrayAdapter adapter = new ArrayAdapter<>(context,
                    MResource.getIdByName(context, "layout", "simple_dropdown_item_2line"), names);
            // The adapter is rebuilt on every change, so names saved since the dialog opened are
            // offered as well.
            LoginAlert.usernameInput.setAdapter(adapter);
        }
    }
}
