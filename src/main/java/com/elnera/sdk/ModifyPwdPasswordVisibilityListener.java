/*
 * Shows or masks the new-password field as the show-password box is toggled.
 */
package com.elnera.sdk;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ModifyPwdPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    ModifyPwdPasswordVisibilityListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This reads the activity's checkbox, not the isChecked argument, so the two agree only
        // while this listener is attached to that same box. Checked swaps in
        // HideReturnsTransformationMethod, which shows plain text, and unchecked brings back the
        // masking dots.
        if (activity.showPasswordCheckBox.isChecked()) {
            activity.newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    final ModifyPwdActivity activity;
}
