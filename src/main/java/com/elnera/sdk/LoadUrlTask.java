package com.elnera.sdk;

class LoadUrlTask implements Runnable {
	
	final GameCenterActivity activity;

	LoadUrlTask(GameCenterActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.results[1] == null) {
			activity.webView.stopLoading();
		} else {
			activity.webView.loadUrl(activity.results[1]);
		}
	}
}
