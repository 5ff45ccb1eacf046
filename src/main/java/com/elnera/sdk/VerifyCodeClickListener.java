/*
 * Handles the verify tap on the find-password screen. It checks the account, phone and code
 * inputs, shows the verifying dialog and sends the code-check request, and
 * VerifyCodeResponseCallback routes the reply. The account text is stored in the static
 * FindPwdActivity.pendingText before any check. The success path later overwrites it and passes it
 * on to the reset screen.
 */
package com.elnera.sdk;

import android.view.View;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.util.InputValidator;

class VerifyCodeClickListener implements View.OnClickListener {
	
	final FindPwdActivity activity;
	
	VerifyCodeClickListener(FindPwdActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        String mobileNo = activity.phoneInput.getText().toString();
        String phoneCode = activity.phoneCodeInput.getText().toString();

        FindPwdActivity.pendingText = activity.usernameInput.getText().toString();
        if (FindPwdActivity.pendingText == null || "".equals(FindPwdActivity.pendingText)) {
            Toast.makeText(activity, "请输入账号", Toast.LENGTH_LONG).show();
            return;
        }

        // 判断手机号码格式是否正确
        if (!InputValidator.isValidPhoneNumber(mobileNo)) {
            Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 判断验证码是否为空
        if (phoneCode == null || "".equals(phoneCode)) {
            Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (phoneCode.length() < 1) {
            Toast.makeText(activity, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        
        //验证校验码
        activity.verifyingDialog.show();
        
        String requestUrl = NetApi.buildValidateCodeUrl(activity, FindPwdActivity.pendingText, mobileNo,
        		phoneCode, ElneraSDK.getAdvertInfo(activity));
        NetApi.sendGetRequest(requestUrl, new VerifyCodeResponseCallback(this));
    }
}
