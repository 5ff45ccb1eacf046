/*
 * Shows a toast when a broadcast with action "com.delivery" arrives; other actions are ignored,
 * and the stored owner is not read here.
 */
package com.elnera.sdk.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsDeliveryReceiver extends BroadcastReceiver {
	 final ElneRaSDKSmsShare owner;

	SmsDeliveryReceiver(ElneRaSDKSmsShare owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.delivery".equals(intent.getAction())) {
			Toast.makeText(context, "SMS delivery success", Toast.LENGTH_LONG)
					.show();
		}
	}
}
