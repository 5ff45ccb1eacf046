/*
 * Acts on a password-change reply on the UI thread. On status 200 it saves the encrypted new
 * password under the current uid, both in the per-account store and as the last-login entry. It
 * also updates the auto-login password if an auto-login name exists, then shows a toast and closes
 * the screen. Codes 416 and 417 go to their own runnables, and any other code shows the parsed
 * error.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.TripleDesUtil;

class ModifyPwdResultRunnable implements Runnable {
    ModifyPwdResultRunnable(ModifyPwdResponseCallback owner, int responseCode, String responseBody) {
        this.owner = owner;
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    private final int responseCode;
    private final String responseBody;
    final ModifyPwdResponseCallback owner;

    @Override
	public void run() {
        if (responseCode == 200) {
            owner.owner.activity.progressDialog.dismiss();
            // The new password is read back from the input field, so that field must not change
            // between submitting and this reply.
            owner.owner.activity.passwordPrefs.edit()
				.putString(SessionStore.getUid(), TripleDesUtil
						.encryptToBase64(
								owner.owner.activity.newPasswordInput
										.getText().toString()))
				.commit();
            SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("lastLoginInfo", Context.MODE_PRIVATE).edit();
            // clear() leaves lastLoginInfo holding only this uid and password.
            editor.clear();
            editor.putString("name", SessionStore.getUid());
            editor.putString("password", TripleDesUtil.encryptToBase64(owner.owner.activity.newPasswordInput.getText().toString()));
            editor.commit();
            SharedPreferences autoLogin = owner.owner.activity.getSharedPreferences("autoLoginInfo", Context.MODE_PRIVATE);
            // Only the password is replaced, and only when an auto-login name is stored; the state
            // flag and token keep their values.
            if (!"".equals(autoLogin.getString("name", "")))
                autoLogin.edit().putString("password", TripleDesUtil.encryptToBase64(owner.owner.activity.newPasswordInput.getText().toString())).commit();
            Activity hostActivity = (Activity) ModifyPwdActivity.hostContext;
            Toast.makeText(ModifyPwdActivity.hostContext, "修改成功", Toast.LENGTH_LONG).show();
            owner.owner.activity.finish();
            return;
        }
        if (responseCode == 416) {
            // runOnUiThread runs the action at once when called on the UI thread, as here, and the
            // helper dismisses the progress dialog itself.
            owner.owner.activity.runOnUiThread(new OldPasswordWrongRunnable(this));
            return;
        }
        if (responseCode == 417) {
            owner.owner.activity.runOnUiThread(new ModifyPwdKickedRunnable(this, responseBody));
            return;
        }
        // Any code other than 200, 416 or 417 ends here with a short toast of the parsed body.
        owner.owner.activity.progressDialog.dismiss();
        Toast toast = Toast.makeText(owner.owner.activity, NetApi.parseErrorMessage(responseBody), Toast.LENGTH_SHORT);
        toast.setMargin(0.0F, 0.5F);
        toast.show();
    }
}
