/*
 * Shows a toast when a broadcast with action "com.send" arrives; other actions are ignored, and
 * the stored owner is not read here.
 */
package com.elnera.sdk.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsSendReceiver extends BroadcastReceiver {
	 final ElneRaSDKSmsShare owner;

	SmsSendReceiver(ElneRaSDKSmsShare owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.send".equals(intent.getAction())) {
			Toast.makeText(context, "SMS send  success", Toast.LENGTH_LONG)
					.show();
		}
	}
}
