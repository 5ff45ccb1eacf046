/*
 * Runnable that shows ElneraSDK.cusProcessDialog_netWordk; the network-initialization reply tasks
 * dismiss it.
 */
package com.elnera.sdk;

class ShowNetworkDialogTask implements Runnable {
	@Override public void run() {
		ElneraSDK.cusProcessDialog_netWordk.show();
	}
}
