/*
 * Sends SMS text either directly through SmsManager or by opening the system composer, and treats
 * large screens as tablets. Whenever the application context differs from the one last registered
 * on, sendSmsMessage registers a fresh sent and delivery receiver pair there. It then attaches
 * broadcast PendingIntents with the actions com.send and com.delivery so those receivers hear each
 * outcome.
 */
package com.elnera.sdk.share;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;

public class ElneRaSDKSmsShare {
	
	 /**
	  * Each instance makes its own receivers; sendSmsMessage registers one pair on the application
	  * context, at its first send there.
	  */
	 BroadcastReceiver send = new SmsSendReceiver(this);
	 BroadcastReceiver delivery = new SmsDeliveryReceiver(this);
	 /**
	  * The application context that receivers were last registered on; a different one triggers a
	  * new registration.
	  */
	 private static Context registeredOn;
	
	/**
	 * 判断设备是否为平板
	 */
	public static boolean isPad(Context context) {
       String mtype = Build.MODEL; 		           // 手机型号
       ZqDebug.debug("======mtype", mtype);
       // Large and xlarge screen layouts count as a pad: LARGE (3) and XLARGE (4) pass, while
       // NORMAL (2) does not.
       return (context.getResources().getConfiguration().screenLayout
               & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	/**
	 * 程序内直接发送短信内容
	 */
	public static void sendSmsMessage(Context context,String phone,String content) {
		  // 获取短信管理器
   	 SmsManager smsManager = SmsManager.getDefault();
   	 if (registeredOn != context.getApplicationContext()) {
   		 registeredOn = context.getApplicationContext();
   		 ElneRaSDKSmsShare share = new ElneRaSDKSmsShare();
   		 registeredOn.registerReceiver(share.send, new IntentFilter("com.send"));
   		 registeredOn.registerReceiver(share.delivery, new IntentFilter("com.delivery"));
   	 }
   	 Intent sent = new Intent();
   	 sent.setAction("com.send");
   	 // Request code 0 with no flags makes repeated calls get the same PendingIntent for each
   	 // action, so every send reports through the same broadcasts.
   	 PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, sent, 0);

   	 Intent delivered = new Intent();
   	 delivered.setAction("com.delivery");
   	 PendingIntent deliveryIntent = PendingIntent.getBroadcast(context, 0, delivered, 0);
   	   smsManager.sendTextMessage(phone, null, content, sentIntent, deliveryIntent);
   	 

	}
	
	/**
	 * 调用系统发送短信界面
	 */
	public static void smsSend(Context context,String content) {
		
		// The tablet check rests only on screen size, so a large-screen phone also gets the toast
		// instead of the composer.
		if(isPad(context) == true) {
			Toast toast = Toast.makeText(context, 
					"您的设备上没有短信功能", Toast.LENGTH_LONG);
			toast.show();
		} else {
			 // The empty smsto: URI opens the composer with no recipient, prefilled with content
			 // through the sms_body extra.
			 Uri smsToUri = Uri.parse("smsto:");
		     Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		     sendIntent.putExtra("sms_body", content);
		     context.startActivity(sendIntent);
		}

	}
	
	/**
	 * 在程序内直接发送短信，不显示界面
	 */
	public static void smsSendHideMsage(String address) {
		SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage("5556", null, "content", null, null);
        
	}

}
