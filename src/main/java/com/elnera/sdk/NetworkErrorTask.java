/*
 * Runs when the login request reports an error through onError: closes the login dialog and shows
 * a long toast asking the user to check the network.
 */
package com.elnera.sdk;

import android.widget.Toast;

class NetworkErrorTask implements Runnable{
	final LoginResponseHandler parent;
	NetworkErrorTask(LoginResponseHandler parent){
		this.parent = parent;
	}
	@Override
	public void run() {
		parent.parent.activity.loginDialog.dismiss();
		Toast.makeText(parent.parent.activity, "网络异常，请检查网络后重试",
				Toast.LENGTH_LONG).show();
		
	}
}
