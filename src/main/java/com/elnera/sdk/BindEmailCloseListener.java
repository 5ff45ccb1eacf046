/*
 * Closes the bind-email screen by finishing the BindEmailActivity passed in at construction.
 */
package com.elnera.sdk;

import android.view.View;

class BindEmailCloseListener implements View.OnClickListener {

		final BindEmailActivity activity;

		BindEmailCloseListener(BindEmailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
