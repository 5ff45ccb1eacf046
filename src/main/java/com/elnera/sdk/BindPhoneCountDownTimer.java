/*
 * Runs the resend-code countdown for BindPhoneActivity. Each tick locks the send button and shows
 * the seconds left, and finishing unlocks it with a retry label.
 */
package com.elnera.sdk;

import android.os.CountDownTimer;

class BindPhoneCountDownTimer extends CountDownTimer
{
	final BindPhoneActivity activity;

	public BindPhoneCountDownTimer(BindPhoneActivity activity, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	public void onFinish()
	{
		activity.sendCodeButton.setText("重新获取验证码");
		activity.setButtonBackground(true);
		activity.sendCodeButton.setClickable(true);
	}

	public void onTick(long millisUntilFinished)
	{
		activity.setButtonBackground(false);
		activity.sendCodeButton.setClickable(false);
		// Integer division truncates, so 59,999 ms left shows as 59秒.
		activity.sendCodeButton.setText(millisUntilFinished / 1000L + "秒");
	}
}
