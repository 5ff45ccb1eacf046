package com.elnera.sdk;

import android.os.CountDownTimer;

/**
 * Drives the resend-code button for the bind-phone prompt: locked and counting down while running,
 * unlocked with a retry label once it ends.
 */
class BindPhoneAlertCountDownTimer extends CountDownTimer {
	
	final BindPhoneAlertActivity activity;

	public BindPhoneAlertCountDownTimer(BindPhoneAlertActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// onFinish unlocks the button. onTick locks it again on every tick, so it stays locked for
		// the whole countdown.
		this.activity.sendCodeButton.setText("重新获取");
		activity.setButtonBackground(true);
		this.activity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.setButtonBackground(false);
		this.activity.sendCodeButton.setClickable(false);
		// Integer division truncates, so 59999 ms left shows as "59秒".
		this.activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");

	}
}
