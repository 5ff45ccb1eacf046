/*
 * Static entry points for Sina Weibo: starting a share through SinaUtilActivity, signing out by
 * clearing web cookies and the saved token, and showing an invite dialog. The latest context and
 * callback passed in are kept in shared static fields, and invite_uid keeps the dialog's uid input
 * field.
 */
package com.elnera.sdk.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.elnera.sdk.MResource;
import com.elnera.sdk.sina.AccessTokenKeeper;
import com.elnera.sdk.sina.SinaUtilActivity;

public class ElneRaSDKSinaShare {
	static ShareInterface _si;
	public static Oauth2AccessToken Sina_accessToken;
	static Context _context;
	static EditText invite_uid;
	
	public static void SinaShare(Context context, String application_key,
			String redirect_URL, String scopes, String share_weibo_content,
			Bitmap share_pic, ShareInterface si) {
		_context = context;
		// SinaUtilActivity is constructed directly rather than started by an Intent, so startShare
		// runs as a plain method call with the given context.
		new SinaUtilActivity().startShare(context, application_key, redirect_URL, scopes,
				share_weibo_content, share_pic, si);
	}
	
	public static void LoginOut(Context context, ShareInterface si) {
		_si = si;  
		//移除所有cookie
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeAllCookie();
		
		AccessTokenKeeper.clear(context);
		// The callback hears of the logout before the toast is shown.
		_si.elneraSDK_SinaLogoutFinish();
		Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
	}
	
	public static void inviteSina(Context context,String text,String url,String inviteLogo, final ShareInterface si) {
		_context = context;
		_si = si;

		final View invitedialog_view = LayoutInflater.from(_context).inflate(
				MResource.getIdByName(_context, "layout", "invitedialog"),
				null);

		final Dialog invitedialog = new Dialog(_context, MResource.getIdByName(
				_context, "style", "edit_AlertDialog_style"));
		invitedialog.setContentView(invitedialog_view);
		// Only the cancel button or the listener on invite_btn closes the dialog.
		invitedialog.setCanceledOnTouchOutside(false); // 点击对话框以外的区域不关闭

		invite_uid = (EditText) invitedialog_view.findViewById(
				MResource.getIdByName(_context, "id", "invite_uid"));
		Button invite_btn = (Button) invitedialog_view.findViewById(
				MResource.getIdByName(_context, "id", "invite_btn"));
		Button invite_cancle_btn = (Button) invitedialog_view.findViewById(
				MResource.getIdByName(_context, "id", "invite_cancle"));
		
		
		invite_btn.setOnClickListener(new InviteClickListener(_context,
				text, url,inviteLogo,invitedialog));
		invite_cancle_btn.setOnClickListener(new DismissClickListener(invitedialog));

		invitedialog.show();
		WindowManager.LayoutParams lp = invitedialog.getWindow()
				.getAttributes();
		// These offsets are relative to the dialog's gravity position and apply through
		// onWindowAttributesChanged after show.
		lp.x = 10; // 新位置X坐标
		lp.y = -207; // 新位置Y坐标

		invitedialog.onWindowAttributesChanged(lp);
	}
}
