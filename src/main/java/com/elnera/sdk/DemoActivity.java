/*
 * Demonstrates integrating the SDK. onCreate configures it with game and share settings, then
 * attaches a listener object to the register, login, popup login, logout, token clearing, payment,
 * share, floating menu, update and exit buttons. The activity itself implements the SDK,
 * network-response and share callback interfaces. Each callback only writes a debug log, except
 * loginOutFinish, which also shows a toast. Pressing back routes through ElneraSDK.exitGame, with
 * this activity passed as both arguments.
 */
package com.elnera.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;
import com.elnera.open.R;
import com.elnera.sdk.net.ResponseCallback;
import com.elnera.sdk.share.ShareInterface;
import com.elnera.sdk.share.ElneRaSDKTXShare;

/**
 * SDK集成演示
 *
 */
public class DemoActivity extends Activity implements ElneraSDKInterface,ResponseCallback,ShareInterface {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity);

        Button elneraRegister = (Button)findViewById(R.id.test_register);
        Button elneraLogin = (Button)findViewById(R.id.test_login);
        Button elneraPay = (Button)findViewById(R.id.pay);
        Button elneraShare = (Button)findViewById(R.id.share_btn);

        Button webview = (Button)findViewById(R.id.test_webview);

        Button floatWindows = (Button)findViewById(R.id.floatwindows);
        Button floatWindowsRight = (Button)findViewById(R.id.floatwindows_right);


        Button closewindow = (Button)findViewById(R.id.closewindow);
        Button elneraNewLogin = (Button)findViewById(R.id.newlogin);
        Button elneraLoginOut = (Button)findViewById(R.id.loginOut);
        Button elneraCleanAtk = (Button)findViewById(R.id.cleanatk);
        Button elneraExitGame = (Button)findViewById(R.id.exitgame);
        Button elneraUpdate = (Button)findViewById(R.id.update);


        // These configuration calls come before any listener is attached, so every button press
        // happens after them.
        ElneraSDK.initformInfo("YOUR_GAME_ID", "", "hzw", "YOUR_APP_KEY_PLACEHOLDER", "0");
        ElneraSDK.initAdverSystem(true);
        // The arguments 0 and false are passed straight to the SDK; their meaning is set inside
        // ElneraSDK.
        ElneraSDK.setScreenAndStatus(0, false);
        ElneRaSDKTXShare.elneraSDK_TXInit(0L,"YOUR_TX_APP_SECRET","http://www.baidu.com");

        // Each listener gets this activity, which implements the callback interfaces, so one
        // object can serve as both context and callback.
        elneraExitGame.setOnClickListener(new ExitGameClickListener(this));
        elneraLogin.setOnClickListener(new DemoLoginClickListener(this));
        elneraNewLogin.setOnClickListener(new DemoPopupLoginClickListener(this));
        elneraLoginOut.setOnClickListener(new LogoutClickListener(this));
        elneraCleanAtk.setOnClickListener(new ClearTokenClickListener(this));
        elneraRegister.setOnClickListener(new DemoRegisterClickListener(this));
        elneraPay.setOnClickListener(new PayClickListener(this));
        elneraShare.setOnClickListener(new ShareClickListener(this));

        floatWindows.setOnClickListener(new FloatMenuOpenClickListener(this));
        floatWindowsRight.setOnClickListener(new FloatMenuShowClickListener(this));
        closewindow.setOnClickListener(new CloseFloatMenuClickListener(this));
        elneraUpdate.setOnClickListener(new UpdateVersionClickListener(this));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for changes the manifest lists in configChanges. Otherwise it
        // recreates the activity, and onCreate repeats the SDK setup.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = true;
        // The repeat check makes a held back key ask to exit only once. Returning true consumes the event, so the activity is not finished directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){
            // 这里写退出的方法
        	ElneraSDK.exitGame(this , this);
        }else {
            // Other keys, and repeats of a held back key, get the default handling, and its result
            // is returned.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    /**
     * 登录回调
     * */
    @Override
    public void loginFinish(Boolean state, String token, String userid, String adult) {
        // The four login values are ignored; only a fixed debug line is written.
        ZqDebug.debug("登录", "登录");
    }
    // 支付回调
    @Override
    public void payFinish() {
        ZqDebug.debug("payFinish","payFinish");
    }

    // 动画结束回调
    @Override
    public void animationFinish() {
        ZqDebug.debug("animationFinish","animationFinish");
    }
    // 退出游戏回调
    @Override
    public void exitGameFinish() {
        ZqDebug.debug("退出", "退出");
    }
    // 未退出回调
    @Override
    public void exitGameCancel() {
        ZqDebug.debug("取消退出并返回游戏", "取消退出并返回游戏");
    }
    // 返回游戏回调
    @Override
    public void backToGame() {
        ZqDebug.debug("返回游戏回调", "返回游戏回调");
    }
    // 版本回调
    @Override
    public void versionReqFinish() {
        ZqDebug.debug("版本更新回调", "版本更新回调");
    }
    // 取消登录回调
    @Override
    public void canclelogin() {
        // The method name must match the interface's spelling, or @Override fails to compile.
        ZqDebug.debug("======取消登录", "======");
    }
    // 网页回调
    @Override
    public void webviewFinish() {
        ZqDebug.debug("webviewFinish","webviewFinish");
    }

    // 完成回调
    @Override
    public void onResult(int result, String msg) {
        // Neither result nor msg is read; the log tag and text are fixed.
        ZqDebug.debug("onComplete", "onComplete");
    }
    // 出错回调
    @Override
    public void onError(SdkException error) {
        // The SdkException is neither inspected nor rethrown, so errors stop here.
        ZqDebug.debug("onError", "onError");
    }

    // 新浪分享回调
    @Override
    public void elneraSDK_SinaShareFinish(int result) {
        ZqDebug.debug("elneraSDK_SinaShareFinish","elneraSDK_SinaShareFinish");
    }
    // 新浪登录回调
    @Override
    public void elneraSDK_SinaLoginFinish(int result) {
        ZqDebug.debug("elneraSDK_SinaLoginFinish","elneraSDK_SinaLoginFinish");
    }
    // 新浪注销回调
    @Override
    public void elneraSDK_SinaLogoutFinish() {
        ZqDebug.debug("elneraSDK_SinaLogoutFinish","elneraSDK_SinaLogoutFinish");
    }
    // 新浪邀请回调
    @Override
    public void elneraSDK_SinaInviteFinish(int result) {
        // The invite result becomes the log text by concatenation with an empty string, for
        // example 1 becomes "1".
        ZqDebug.debug("新浪邀请", "" + result);
    }

    /**
     * 注销回调
     */
    @Override
    public void loginOutFinish() {
        // This is the only callback with visible feedback: a long toast, then a debug log.
        Toast.makeText(this , "注销成功" ,Toast.LENGTH_LONG).show();
        ZqDebug.debug("注销回调","返注销回调");
    }
    // 腾讯登录回调
    @Override
    public void elneraSDK_TXLoginFinish(int result) {
        // Appends the numeric result to "loginResult", for example 0 gives loginResult0.
        ZqDebug.debug("elneraSDK_TXLoginFinish","loginResult"+ result);
    }
    // 腾讯注销回调
    @Override
    public void elneraSDK_TXLogoutFinish(String result) {
        // The result string is not logged, unlike the TX login result.
        ZqDebug.debug("elneraSDK_TXLogoutFinish", "elneraSDK_TXLogoutFinish");
    }
    // 腾讯分享回调
    @Override
    public void elneraSDK_TXShareFinish(int result) {
        ZqDebug.debug("elneraSDK_TXShareFinish", "elneraSDK_TXShareFinish");
    }
}
