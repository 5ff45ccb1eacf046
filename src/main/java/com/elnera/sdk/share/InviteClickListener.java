/*
 * Sends a Weibo invite when the bound view is clicked, reading the invitee uid from the shared
 * ElneRaSDKSinaShare.invite_uid field. It builds a JSON parameter object from the text, url and
 * optional logo. It then reloads the stored access token into ElneRaSDKSinaShare.Sina_accessToken
 * and hands the request to InviteAPI, with an InviteRequestListener that reports the result. With
 * an empty uid it only shows a toast and leaves the dialog open.
 */
package com.elnera.sdk.share;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sina.weibo.sdk.openapi.InviteAPI;
import com.elnera.sdk.sina.AccessTokenKeeper;

import org.json.JSONException;
import org.json.JSONObject;

class InviteClickListener implements View.OnClickListener {
	private final String text;
	private final String url;
	private final String inviteLogo;
	private final Context context;
	private final Dialog dialog;
	InviteClickListener(Context context,String text, String url, String inviteLogo,Dialog dialog) {
		this.text = text;
		this.url = url;
		this.inviteLogo = inviteLogo;
		this.context = context;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		String uid = ElneRaSDKSinaShare.invite_uid.getText().toString();
		if(uid != null && !"".equals(uid)){
			JSONObject params = new JSONObject();
			try {
				params.put("text", text);
				params.put("url", url);
				// invite_logo is added only when the logo string is non-null and non-empty.
				if(inviteLogo != null && !"".equals(inviteLogo)){
					params.put("invite_logo", inviteLogo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	
			// The token is reloaded from storage on every click and written to the shared static,
			// so later readers of Sina_accessToken see the latest stored value.
			ElneRaSDKSinaShare.Sina_accessToken = AccessTokenKeeper.readAccessToken(context);
			if(ElneRaSDKSinaShare.Sina_accessToken != null && ElneRaSDKSinaShare.Sina_accessToken.isSessionValid()){
				InviteAPI inviteAPI = new InviteAPI(ElneRaSDKSinaShare.Sina_accessToken);
				inviteAPI.sendInvite(uid, params, new InviteRequestListener());
			}else{
				Toast.makeText(context, "Access Token 不存在，请先登录", Toast.LENGTH_LONG).show();
			}

			
			// The dialog closes whether the invite was sent or the token was missing; only an
			// empty uid keeps it open.
			dialog.dismiss();
		}else{
			Toast.makeText(context, "请输入被邀请人的uid", Toast.LENGTH_SHORT).show();
		}
	};
}
