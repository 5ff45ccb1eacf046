/*
 * Login flow shown as a Dialog, with all of its state held in static fields shared across calls.
 * autoLogin is the entry point: it stores the Activity, callback, dialogs and preferences, then
 * picks one of three paths. It runs initSdk when the token keeper reports no init state, shows the
 * login dialog when a saved login cannot or should not be used, and otherwise logs in silently
 * with the saved credentials. showLoginDialog reads lastLoginPrefs and initSdk uses activity, so
 * autoLogin must run before either one.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;
import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.CusProcessDialog;
import com.elnera.sdk.util.TripleDesUtil;

import java.util.Map;

public class LoginAlert extends Activity {
    static PopupWindow popupWindow;
    static Dialog alertDialog;
    static String[] historyNames;
    static AccessTokenKeeper tokenKeeper;
    static SharedPreferences autoLoginPrefs;
    static SharedPreferences passwordPrefs;
    static RelativeLayout showPicLayout;
    static String currentName;
    static AutoCompleteTextView usernameInput;
    static EditText passwordInput;
    static CheckBox autoLoginCheckBox;
    private static Button loginButton;
    private static Button registerButton;
    private static TextView forgotPwdView;
    static boolean rememberFlag = true;
    static boolean autoLoginFlag = true;
    static ListView accountList;
    static String savedName;
    static String savedPassword;
    private static String currentPassword;
    private static SharedPreferences lastLoginPrefs;

    public static ElneraSDKInterface sdkInterface;
    static String[] historyPasswords;
    private static SharedPreferences initPrefs;
    private static ImageView closeButton;
    private static boolean stateFlag = true;
    static CusProcessDialog loginDialog;
    static CusProcessDialog initDialog;
    static Map pendingParams;
    public static Activity activity;
    static Handler mainHandler;
    private static String savedPasswordEncrypted;

    /**
     * Does nothing when no dialog has been built yet or it is already hidden.
     */
    public static void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Posts ShowLoginDialogRunnable to the stored activity's UI thread, saves ElneraSDK.uAdvert
     * and iGameId to the initPlantform preferences, then sends the handshake request. Its reply
     * goes to InitResponseHandler.
     */
    public static void initSdk(Context context) {
        activity.runOnUiThread(new ShowLoginDialogRunnable());
        LoginAlert.initPrefs = context.getSharedPreferences("initPlantform", Context.MODE_PRIVATE);
        // Each key gets its own edit and commit, so these are two separate synchronous writes.
        LoginAlert.initPrefs.edit().putString("advert", ElneraSDK.uAdvert).commit();
        LoginAlert.initPrefs.edit().putString("gameId", ElneraSDK.iGameId).commit();
        String advert = ElneraSDK.getAdvertInfo(context);
        String gameId = ElneraSDK.getGameId(context);
        String cust = ElneraSDK.getAppKey();
        String webVersion = "0";
        NetApi.sendGetRequest(NetApi.buildHandshakeUrl("1.0", "0", advert, gameId, cust, webVersion), new InitResponseHandler(context));
    }

    /**
     * Builds a new Dialog on each call and overwrites the static widget fields, so the listeners
     * see the widgets of the most recent dialog.
     */
    public static void showLoginDialog(Context context,
                                       ElneraSDKInterface sdkInterface) {
        View loginView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "manage_username_dialog"), null);
        alertDialog = new Dialog(context, MResource.getIdByName(context, "style", "edit_AlertDialog_style"));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(loginView);
        usernameInput = (AutoCompleteTextView) loginView.findViewById(MResource.getIdByName(context, "id", "username_text"));
        passwordInput = (EditText) loginView.findViewById(MResource.getIdByName(context, "id", "password_text"));
        loginButton = (Button) loginView.findViewById(MResource.getIdByName(context, "id", "login_button"));
        registerButton = (Button) loginView.findViewById(MResource.getIdByName(context, "id", "need_an_account"));
        autoLoginCheckBox = (CheckBox) loginView.findViewById(MResource.getIdByName(context, "id", "autoLoginCB"));
        closeButton = (ImageView) loginView.findViewById(MResource.getIdByName(context, "id", "alert_close"));
        forgotPwdView = (TextView) loginView.findViewById(MResource.getIdByName(context, "id", "forgot_pwd"));
        showPicLayout = (RelativeLayout) loginView.findViewById(MResource.getIdByName(context, "id", "show_pic"));
        // rememberFlag is reset to true on each show, while the checkbox follows autoLoginFlag.
        rememberFlag = true;
        if (autoLoginFlag)
        {
            autoLoginCheckBox.setChecked(true);
        }
        else
        {
            autoLoginCheckBox.setChecked(false);
        }
        autoLoginCheckBox.setOnCheckedChangeListener(new AlertRememberCheckChange());
        // The name and password come from lastLoginInfo, not from the autoLoginInfo values that
        // autoLogin loaded.
        currentName = lastLoginPrefs.getString("name", "");
        currentPassword = TripleDesUtil.decryptString(lastLoginPrefs.getString("password", ""));
        usernameInput.setText(currentName);
        passwordInput.setText(currentPassword);
        usernameInput.setThreshold(1);
        usernameInput.addTextChangedListener(new AlertAccountTextWatcher(context));
        showPicLayout.setOnClickListener(new AlertAccountDropdownClickListener(context));

        loginButton.setOnClickListener(new AlertLoginClickListener(context));
        registerButton.setOnClickListener(new AlertRegisterClickListener(context));
        forgotPwdView.setOnClickListener(new AlertFindPasswordClickListener(context));
        closeButton.setOnClickListener(new CloseWindowClickListener());
        alertDialog.show();
        // The offsets x 10 and y -207 are applied only after show(), through
        // onWindowAttributesChanged on the dialog.
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 10; // 新位置X坐标
        lp.y = -207; // 新位置Y坐标
        alertDialog.onWindowAttributesChanged(lp);
    }

    public static void autoLogin(Context context, Boolean fromWhere,
                                 ElneraSDKInterface sdkInterface) {
        // context must be an Activity, or the cast throws ClassCastException. It is kept for
        // initSdk's runOnUiThread.
        activity = (Activity) context;
        ZqDebug.debug("======fromWhere", activity + "");
        ZqDebug.debug("======context", context + "");

        LoginAlert.sdkInterface = sdkInterface;
        tokenKeeper = new AccessTokenKeeper(context);
        loginDialog = new CusProcessDialog(context, "登录中...", false);
        initDialog = new CusProcessDialog(context, "网络初始化...", false);
        passwordPrefs = context.getSharedPreferences("passwordFile",
                Activity.MODE_PRIVATE);
        LoginAlert.lastLoginPrefs = context.getSharedPreferences(
                "lastLoginInfo", Activity.MODE_PRIVATE);
        LoginAlert.autoLoginPrefs = context.getSharedPreferences(
                "autoLoginInfo", Activity.MODE_PRIVATE);
        // With no entries in autoLoginInfo, state defaults to true and name to empty, so a first
        // run with no saved name ends at the dialog.
        stateFlag = LoginAlert.autoLoginPrefs.getBoolean("state", true);
        savedName = LoginAlert.autoLoginPrefs.getString("name", "");

        savedPasswordEncrypted = LoginAlert.autoLoginPrefs.getString(
                "password", "");
        savedPassword = TripleDesUtil.decryptString(savedPasswordEncrypted);

        Boolean initState = tokenKeeper.getInitState();
        // Order of checks: no init state leads to initSdk. Otherwise the dialog shows if state is
        // false, fromWhere is true, or the saved name is null or empty. Example: init done, state
        // true, fromWhere false and name saved, so loginDialog shows and the login request goes to
        // AlertResponseHandler.
        if (!initState)
            initSdk(context);
        else if ((!stateFlag) || fromWhere.booleanValue()
                || ((savedName == null) || (savedName.equals(""))))
            showLoginDialog(context, LoginAlert.sdkInterface);
        else {
            LoginAlert.loginDialog.show();
            NetApi.sendGetRequest(NetApi.buildLoginUrl(context, savedName,
                    savedPassword, ElneraSDK.getAdvertInfo(context)),
                    new AlertResponseHandler(context));
        }

    }

    /**
     * synchronized so that concurrent first calls create one Handler on the main looper, which
     * later calls reuse.
     */
    public static synchronized Handler getHandler() {

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }


}
