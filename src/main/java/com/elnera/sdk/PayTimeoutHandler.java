/*
 * Handles the payment page's load timeout. When a message with what 1 arrives and the WebView
 * exists but reports progress below 100, the page counts as stalled. The loading dialog is then
 * closed and a short network-timeout toast is shown.
 */
package com.elnera.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;

class PayTimeoutHandler extends Handler {

    final PayActivity activity;

    PayTimeoutHandler(final PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        ZqDebug.debug("handleMessage", msg.what + "");
        // Every message is logged first; values other than 1 are only logged.
        switch (msg.what) {
            case 1:
                // A null WebView, or one already at progress 100, makes the timeout message a
                // no-op.
                if (activity.webView != null
                        && activity.webView.getProgress() < 100) {
                    ZqDebug.debug("timeout", "timeout");
                    activity.loadingDialog.dismiss();

                    final Toast toast = Toast.makeText(activity, "网络超时",
                            Toast.LENGTH_SHORT);
                    // The vertical margin of 0.5 is a fraction of the screen height and shifts the
                    // toast from its default position.
                    toast.setMargin(0, 0.5f);
                    toast.show();
                }
                break;
        }
    }

}
