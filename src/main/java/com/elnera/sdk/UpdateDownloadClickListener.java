/*
 * Download button of the update dialog. It turns the URL into a local APK name, then hands that
 * file to an ACTION_VIEW intent typed as an Android package if it already exists in
 * DownloadTask.getDownloadDir, or else starts a download through ElneraSDK.showDownloadDialog.
 */
package com.elnera.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.util.DownloadTask;

import java.io.File;

class UpdateDownloadClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final String suffix;
	private final String url;
	private final Context context;

	UpdateDownloadClickListener(String url, String suffix, Context context) {
		super();
		this.url = url;
		this.suffix = suffix;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With a URL ending in "game.v2.apk" and suffix "_x", the name is "game.v2.apk", which is
		// cut at its first dot to "game", giving "game_x.apk"; a URL with no slash is used whole.
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		// A last URL segment with no dot is taken whole.
		int dot = fileName.indexOf(".");
		String baseName = dot < 0 ? fileName : fileName.substring(0, dot);
		String apkName = baseName + this.suffix + ".apk";
		ZqDebug.debug("==文件名称", apkName);
		// The name is appended with no separator, so the path is right only if the directory
		// string ends in one.
		File file = new File(DownloadTask.getDownloadDir(context) + apkName);
		// 本地是否有提前下载好的版本
		if (file.exists()) {
			Toast.makeText(context, "已经检测到上次下载的更新内容", 10000).show();
			String apkPath = DownloadTask.getDownloadDir(context) + apkName;
			Uri apkUri = Uri.fromFile(new File(apkPath));
			Intent gameIntent = new Intent(Intent.ACTION_VIEW);
			gameIntent.setDataAndType(apkUri,
					"application/vnd.android.package-archive");
			context.startActivity(gameIntent);
		} else {
			Toast.makeText(context, "已经开始下载，完成后我们会通知您", 10000).show();
			ElneraSDK.showDownloadDialog(context, apkName, url);
		}
	}
}
