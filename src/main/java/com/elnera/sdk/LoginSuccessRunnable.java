/*
 * Finishes a successful login on the UI thread. It closes both dialogs and saves the credentials
 * in four preference stores: the per-account password map in LoginAlert.passwordPrefs, a single
 * last-login entry, an auto-login entry that the checkbox fills or blanks, and a per-account
 * last-login time. It then reports the login through ElneraSDK.adverManager and passes
 * SessionStore's session state to the SDK interface's loginFinish.
 */
package com.elnera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.TripleDesUtil;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

class LoginSuccessRunnable implements Runnable {
    final LoginResponseCallback owner;
    private final Context context;

    LoginSuccessRunnable(LoginResponseCallback owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        LoginAlert.loginDialog.dismiss();
        LoginAlert.alertDialog.dismiss();
        Toast.makeText(context, "登录成功!", Toast.LENGTH_LONG).show();
        // Passwords are stored only in the form TripleDesUtil.encryptToBase64 returns, keyed by
        // account name; AlertAccountTextWatcher decrypts them back into the password field.
        LoginAlert.passwordPrefs.edit().putString(LoginAlert.savedName, TripleDesUtil.encryptToBase64(LoginAlert.savedPassword)).commit();

        SharedPreferences preferences = context.getSharedPreferences("lastLoginInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor lastLoginEditor = preferences.edit();
        // clear() drops every other key, so lastLoginInfo holds only the newest account.
        lastLoginEditor.clear();
        lastLoginEditor.putString("name", LoginAlert.savedName);
        lastLoginEditor.putString("password", TripleDesUtil.encryptToBase64(LoginAlert.savedPassword));
        lastLoginEditor.commit();
        LoginAlert.passwordPrefs.edit().putString(LoginAlert.savedName, TripleDesUtil.encryptToBase64(LoginAlert.savedPassword)).commit();

        SharedPreferences autoLoginPreferences = context.getSharedPreferences("autoLoginInfo", Context.MODE_PRIVATE);
        // When unchecked, state is written as false and the fields are blanked instead of removed,
        // so the keys are present either way.
        if (LoginAlert.autoLoginCheckBox.isChecked()) {
            SharedPreferences.Editor autoLoginEditor = autoLoginPreferences.edit();
            autoLoginEditor.putBoolean("state", true);
            autoLoginEditor.putString("name", LoginAlert.savedName);
            autoLoginEditor.putString("password", TripleDesUtil.encryptToBase64(LoginAlert.savedPassword));
            // The session key is whatever SessionStore holds at this moment.
            autoLoginEditor.putString("token", SessionStore.getSessionKey());
            autoLoginEditor.commit();
        } else {
            SharedPreferences.Editor autoLoginEditor = autoLoginPreferences.edit();
            autoLoginEditor.putBoolean("state", false);
            autoLoginEditor.putString("name", "");
            autoLoginEditor.putString("password", "");
            autoLoginEditor.putString("token", "");
            autoLoginEditor.commit();
        }
        SharedPreferences loginInfoPreferences = context.getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd%20HH:mm:ss E");
        // The pattern gives 10 characters of date, the 3-character %20 and 8 of time, 21 in all.
        // So substring(0, 21) drops the trailing space and weekday, and decoding then turns %20
        // into a space, leaving a 19-character timestamp.
        String currentDate = dateFormat.format(new Date()).substring(0, 21);
        // If decoding throws, the stored time is the literal word error.
        String decodedDate = "error";
        try {
            decodedDate = URLDecoder.decode(currentDate, "UTF-8");
            ZqDebug.debug("==time=Decode==", decodedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor loginInfoEditor = loginInfoPreferences.edit();
        // The time is keyed by account name, so each account keeps its own last login time.
        loginInfoEditor.putString(LoginAlert.savedName, decodedDate);
        loginInfoEditor.commit();
        ElneraSDK.adverManager(context, "login");
        LoginAlert.sdkInterface.loginFinish(SessionStore.isLoggedIn(), SessionStore.getUserId(), SessionStore.getUid(), SessionStore.getSessionKey());
        LoginAlert.alertDialog.dismiss();
    }
}
