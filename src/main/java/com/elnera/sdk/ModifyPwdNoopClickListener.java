/*
 * A click listener whose onClick does nothing, so a click on its view has no effect.
 */
package com.elnera.sdk;

import android.view.View;

class ModifyPwdNoopClickListener implements View.OnClickListener {
    ModifyPwdNoopClickListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
    }

    final ModifyPwdActivity activity;
}
