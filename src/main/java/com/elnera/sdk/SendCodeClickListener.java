/*
 * Handles the send-code tap on the find-password screen. It checks the account and phone inputs,
 * starts the resend countdown, shows the fetching dialog and requests an SMS code.
 * SendCodeResponseCallback handles the reply. The account text goes into the static
 * FindPwdActivity.pendingText, which verification also writes and reads.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.util.InputValidator;

class SendCodeClickListener implements View.OnClickListener {
	
	final FindPwdActivity activity;
	
	SendCodeClickListener(FindPwdActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        String mobileNo = activity.phoneInput.getText().toString();

        // This is stored before validation, so pendingText changes even when the tap is rejected
        // as empty.
        FindPwdActivity.pendingText = activity.usernameInput.getText().toString();
        if (FindPwdActivity.pendingText == null || "".equals(FindPwdActivity.pendingText)) {
            Toast.makeText(activity, "请输入账号", Toast.LENGTH_LONG).show();
            return;
        }
        
        // 判断手机号码格式是否正确
        if (mobileNo == null || "".equals(mobileNo)) {
            Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        // The format check runs only after the empty check, so empty input gets its own message.
        if (!InputValidator.isValidPhoneNumber(mobileNo)) {
            Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        
        // 开始倒计时
        activity.countDownTimer.start();
        activity.fetchingDialog.show();
        
        // 发送短信验证码
        String requestUrl = NetApi.buildPasswordValidateCodeUrl(activity, FindPwdActivity.pendingText, mobileNo,
        		ElneraSDK.getAdvertInfo(activity));
        NetApi.sendGetRequest(requestUrl, new SendCodeResponseCallback(this));
    }
}
