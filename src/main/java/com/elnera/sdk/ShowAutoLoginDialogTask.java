/*
 * Runnable that shows ElneraSDK.cusProcessDialog_autoLogin; the auto-login reply tasks dismiss it.
 */
package com.elnera.sdk;

class ShowAutoLoginDialogTask implements Runnable {
  @Override public void run() {
    ElneraSDK.cusProcessDialog_autoLogin.show();
  }
}
