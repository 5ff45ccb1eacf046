/*
 * Turns the Weibo invite response into a toast and a result code passed to
 * ElneRaSDKSinaShare._si.elneraSDK_SinaInviteFinish. It reports 1 on success and 2 on an error
 * response, an I/O failure or a Weibo exception. Toasts use ElneRaSDKSinaShare._context, so that
 * static and _si must be set before the invite is sent. Binary responses are ignored.
 */
package com.elnera.sdk.share;

import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.elnera.debug.ZqDebug;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the Weibo invite response and reports to the game through elneraSDK_SinaInviteFinish.
 */
public class InviteRequestListener implements RequestListener {

	@Override
	public void onComplete(String response) {
		// An empty response or one containing "error_code" is a failure; any other is a success.
		if (TextUtils.isEmpty(response) || response.contains("error_code")) {
			// An empty response, or a body lacking "error" or "error_code", throws JSONException
			// here. The toast is then skipped, but failure code 2 is still reported below.
			try {
				JSONObject obj = new JSONObject(response);
				String errorMessage = obj.getString("error");
				String errorCode = obj.getString("error_code");
				String msg = "error_code: " + errorCode + "error_message: " + errorMessage;
				Toast.makeText(ElneRaSDKSinaShare._context, msg, Toast.LENGTH_LONG).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ElneRaSDKSinaShare._si.elneraSDK_SinaInviteFinish(2);
		} else {
			Toast.makeText(ElneRaSDKSinaShare._context, "邀请成功", Toast.LENGTH_LONG).show();
			ElneRaSDKSinaShare._si.elneraSDK_SinaInviteFinish(1);
		}
	}

	@Override
	public void onComplete4binary(ByteArrayOutputStream responseOS) {
	}

	@Override
	public void onIOException(IOException e) {
		// Both failure callbacks only log the message and report 2, without a toast.
		ZqDebug.debug("onIOException", e.getMessage() + "");
		ElneRaSDKSinaShare._si.elneraSDK_SinaInviteFinish(2);
	}

	@Override
	public void onError(WeiboException e) {
		ZqDebug.debug("onError", e.getMessage() + "");
		ElneRaSDKSinaShare._si.elneraSDK_SinaInviteFinish(2);
	}

}
