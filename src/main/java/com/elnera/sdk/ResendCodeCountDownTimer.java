/*
 * Runs the resend countdown for the find-password send-code button. Each tick locks the button and
 * shows the seconds left, and finishing unlocks it with a retry label.
 */
package com.elnera.sdk;

import android.os.CountDownTimer;

class ResendCodeCountDownTimer extends CountDownTimer {
	
	final FindPwdActivity activity;

	public ResendCodeCountDownTimer(FindPwdActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setText("重新获取");
		activity.setSendCodeBackground(true);
		activity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.setSendCodeBackground(false);
		activity.sendCodeButton.setClickable(false);
		// Integer division truncates, so 1,500 ms left shows as 1秒.
		activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");

	}

}
