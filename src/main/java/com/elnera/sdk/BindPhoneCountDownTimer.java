package com.elnera.sdk;

import android.os.CountDownTimer;

class BindPhoneCountDownTimer extends CountDownTimer
{
	final BindPhoneActivity activity;

	public BindPhoneCountDownTimer(BindPhoneActivity bindphoneactivity, long l, long l1)
	{
		super(l, l1);
		activity = bindphoneactivity;
	}

	public void onFinish()
	{
		activity.sendCodeButton.setText("重新获取验证码");
		activity.setButtonBackground(true);
		activity.sendCodeButton.setClickable(true);
	}

	public void onTick(long l)
	{
		activity.setButtonBackground(false);
		activity.sendCodeButton.setClickable(false);
		activity.sendCodeButton.setText((new StringBuilder(String.valueOf(l / 1000L))).append("秒").toString());
	}
}
