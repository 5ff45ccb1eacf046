/*
 * Runs on the UI thread after a Sina binding transport error and only hides the progress dialog.
 */
package com.elnera.sdk.thirdlogin;

class SinaDismissRunnable implements Runnable {
    final SinaBindingCallback callback;

    SinaDismissRunnable(SinaBindingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SinaAccess.cusProcessDialog.dismiss();
    }
}
