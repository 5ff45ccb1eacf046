package com.elnera.sdk;

import android.view.View;

class BindEmailClick implements View.OnClickListener{
	
	final BindEmailActivity activity;
	
	BindEmailClick(BindEmailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	}

}
