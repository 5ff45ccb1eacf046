/*
 * Shows LoginAlert's static initDialog; it must run on the UI thread.
 */
package com.elnera.sdk;

class ShowLoginDialogRunnable implements Runnable {
    @Override
    public void run() {
        LoginAlert.initDialog.show();
    }
}
