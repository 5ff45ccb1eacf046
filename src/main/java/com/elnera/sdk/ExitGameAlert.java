/*
 * Builds and shows the exit-game dialog with OK, cancel, more and promo-image views, and wires a
 * listener to each. It then requests promo data asynchronously. The reply fills the static
 * responseParts, urlPath and picPath fields, and the image click listener reads those fields
 * later. All state is static, so each showDialog call replaces the views, the interface and the
 * parts array used by every listener.
 */
package com.elnera.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.net.NetApi;

/**
 * 退出游戏弹出提示界面
 * 
 */
public class ExitGameAlert {
	
	private static Button okButton;
	private static Button cancelButton;
	private static Button moreButton;
	
    static ImageView adImage;
    
	static  String urlPath;//点击推广图片的跳转地址
    static String responseType;
    static String picPath;
    /**
     * Holds type, link and picture path in that order. Each showDialog resets it to three nulls.
     * It is then replaced by the parsed response, or set to "3" and empty strings on error.
     */
    static String responseParts[];

    /**
     * Read by the button listeners, which call backToGame or exitGameFinish on it. It must be set
     * before any of them fires, and show and showDialog both overwrite it.
     */
    public static ElneraSDKInterface sdkInterface;
    
    public static void show(Context context, ElneraSDKInterface listener) {
        sdkInterface = listener;
        showDialog(context, urlPath, sdkInterface);
    }
    
    public static void showDialog(final Context context, String linkUrl,
    		ElneraSDKInterface listener) {
        sdkInterface = listener;
        View dialoglayout = LayoutInflater.from(context).inflate(
            MResource.getIdByName(context, "layout", "exitgame"), null);
        
        final Dialog exitGameDialog = new Dialog(context, MResource.getIdByName(context, "style", "edit_AlertDialog_style"));
        // With this set to false, touches outside the dialog do not close it.
        exitGameDialog.setCanceledOnTouchOutside(false);
        exitGameDialog.setContentView(dialoglayout);
		
		adImage = (ImageView) dialoglayout.findViewById(MResource.getIdByName(context, "id", "viewnew"));
        okButton = (Button) dialoglayout.findViewById(MResource.getIdByName(context, "id", "ok"));
        cancelButton = (Button) dialoglayout.findViewById(MResource.getIdByName(context, "id", "cancle"));
        moreButton = (Button) dialoglayout.findViewById(MResource.getIdByName(context, "id", "more"));
        // Resetting before the request means a tap on the image before the reply arrives finds a
        // null type and only logs.
        responseParts = new String[3];

        moreButton.setOnClickListener(new ExitGameMoreClickListener(exitGameDialog, context));
        
        cancelButton.setOnClickListener(new ExitGameCancelClickListener(exitGameDialog));
        
        okButton.setOnClickListener(new ExitGameOkClickListener());
        
        adImage.setOnClickListener(new ExitGameImageClickListener(context));

        // 退出推广活动
        String iGameMark = ElneraSDK.iGameMark;
        ZqDebug.debug("ExitGameAlert_mMark", iGameMark);
        String requestUrl = NetApi.buildAdImageUrl(iGameMark);
        // The reply arrives off the UI thread. ExitGameResponseCallback posts the parsing to the
        // UI thread, and the picture is loaded from there.
        NetApi.sendGetRequest(requestUrl, new ExitGameResponseCallback(context));

        exitGameDialog.show();
        // The attributes are changed after show, so the window is already attached. The x and y
        // values offset the dialog from its gravity position, and onWindowAttributesChanged
        // applies them.
        WindowManager.LayoutParams params = exitGameDialog.getWindow().getAttributes();
        params.x = 10;
        params.y = -207;
        exitGameDialog.onWindowAttributesChanged(params);
    }

}
