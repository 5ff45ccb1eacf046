/*
 * Click listener holding a BindEmailActivity whose onClick has an empty body, so a click on its
 * view changes nothing.
 */
package com.elnera.sdk;

import android.view.View;

class BindEmailEmptyClickListener implements View.OnClickListener{
	
	final BindEmailActivity activity;
	
	BindEmailEmptyClickListener(BindEmailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	}

}
