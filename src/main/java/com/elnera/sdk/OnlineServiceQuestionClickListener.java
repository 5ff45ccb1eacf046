/*
 * Closes the online service error dialog if it is showing, then loads the second entry of the
 * activity's urls array into its web view.
 */
package com.elnera.sdk;

import android.view.View;

class OnlineServiceQuestionClickListener implements View.OnClickListener {
    OnlineServiceQuestionClickListener(OnlineServiceActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
        if ((activity.errorDialog != null) && (activity.errorDialog.isShowing())) {
            activity.errorDialog.dismiss();
        }
        // urls needs at least two entries; with fewer, this index throws
        // ArrayIndexOutOfBoundsException.
        activity.webView.loadUrl(activity.urls[1]);
    }


    final OnlineServiceActivity activity;
}
