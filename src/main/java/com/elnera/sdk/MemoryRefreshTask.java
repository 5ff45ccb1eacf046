/*
 * Timer task that sends a what = 1 message to ElneraSDK.handler on each run, so that handler
 * updates the label rather than the timer thread.
 */
package com.elnera.sdk;

import android.os.Message;

import java.util.TimerTask;

class MemoryRefreshTask extends TimerTask {
  @Override public void run() {
    Message message = new Message();
    message.what = 1;
    ElneraSDK.handler.sendMessage(message);
  }
}
