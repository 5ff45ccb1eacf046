/*
 * Checks the login form and starts the login request. The typed name and password are copied into
 * LoginAlert's static fields. They are checked in order for emptiness and then for format, and
 * each failure shows a toast and ends the click. Only input that passes every check reaches
 * NetApi.sendGetRequest, and LoginResponseCallback handles the reply. The progress dialog is shown
 * right after sending, and the callback dismisses it.
 */
package com.elnera.sdk;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.InputValidator;
import com.elnera.sdk.util.TripleDesUtil;

class AlertLoginClickListener implements View.OnClickListener {
    private final Context context;

    AlertLoginClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ZqDebug.debug("测试", "==登录==");
        LoginAlert.savedName = LoginAlert.usernameInput.getText().toString();
        LoginAlert.savedPassword = LoginAlert.passwordInput.getText().toString();
        // When the typed name differs from LoginAlert.currentName, the accountname and password
        // keys are removed from passwordPrefs before any check runs.
        if (!LoginAlert.savedName.equals(LoginAlert.currentName)) {
            LoginAlert.passwordPrefs.edit().remove("accountname").commit();
            LoginAlert.passwordPrefs.edit().remove("password").commit();
        }
        // The checks run in this order: empty name, empty password, name format, password format.
        // The first one that fails decides which toast is shown.
        if ("".equals(LoginAlert.savedName) || LoginAlert.savedName.length() == 0) {
            Toast toast = Toast.makeText(context, "请输入通行证账号", Toast.LENGTH_SHORT);
            toast.setMargin(0.0F, 0.5F);
            toast.show();
            return;
        }
        if ("".equals(LoginAlert.savedPassword) || LoginAlert.savedPassword.length() == 0) {
            LoginAlert.passwordPrefs.edit().putString(LoginAlert.savedName, TripleDesUtil.encryptToBase64(LoginAlert.savedPassword)).commit();
            Toast toast = Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT);
            toast.setMargin(0.0F, 0.5F);
            toast.show();
            return;
        }
        // A name passes if it fits either the account rule or the email rule.
        if (!InputValidator.isValidAccount(LoginAlert.savedName) && !InputValidator.isValidEmail(LoginAlert.savedName)) {
            Toast toast = Toast.makeText(context, "账号由4-32位字母,数字,下划线组成，首位为字母或数字,也支持邮箱格式", Toast.LENGTH_LONG);
            toast.setMargin(0.0F, 0.5F);
            toast.show();
            return;
        }
        if (!InputValidator.isValidPassword(LoginAlert.savedPassword)) {
            Toast toast = Toast.makeText(context, "密码由6-32位字母,数字,下划线组成，字母区分大小写", Toast.LENGTH_LONG);
            toast.setMargin(0.0F, 0.5F);
            toast.show();
            return;
        }
        // A fresh AccessTokenKeeper is stored before sending so that LoginKickedRunnable can clear
        // its token on a 417 reply.
        LoginAlert.tokenKeeper = new AccessTokenKeeper(context);
        // savedName and savedPassword stay in LoginAlert after this returns, because
        // LoginSuccessRunnable saves them later.
        NetApi.sendGetRequest(NetApi.buildLoginUrl(context, LoginAlert.savedName, LoginAlert.savedPassword, ElneraSDK.getAdvertInfo(context)), new LoginResponseCallback(this, context));
        LoginAlert.loginDialog.show();
    }
}
