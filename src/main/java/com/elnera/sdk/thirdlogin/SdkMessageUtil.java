/*
 * Static helpers that log a message at a chosen level and display it on the UI thread through
 * ShowMessageTask, plus a dialog dismiss helper.
 */
package com.elnera.sdk.thirdlogin;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

public class SdkMessageUtil {

    private static Dialog progressDialog;
    static Toast toast;
    private static String hexDigits = "0123456789ABCDEF";

    /**
     * The field is nulled after dismissing, so a second call does nothing.
     */
    public static final void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * A null lvl matches neither "w" nor "e", so these messages are logged at debug level.
     */
    public static final void showMessage(Activity activity, String message) {
        showLeveledMessage(activity, message, null);
    }

    // lvl: "w" = warning, "e" = error, anything else = debug
    public static final void showLeveledMessage(Activity activity, String message, String lvl) {
        // The literal comes first in equals, so a null lvl cannot throw here.
        if ("w".equals(lvl)) {
            Log.w("sdkDemo", message);
        } else if ("e".equals(lvl)) {
            Log.e("sdkDemo", message);
        } else {
            Log.d("sdkDemo", message);
        }
        activity.runOnUiThread(new ShowMessageTask(activity, message));
    }
}
