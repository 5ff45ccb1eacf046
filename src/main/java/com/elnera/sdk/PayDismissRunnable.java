/*
 * Hides the payment screen's loading dialog each time PayWebViewClient reports a finished page.
 */
package com.elnera.sdk;

class PayDismissRunnable implements Runnable {
    final PayWebViewClient owner;

    PayDismissRunnable(final PayWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.dismiss();
    }
}
