package com.elnera.sdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * Downloads the update file to the download folder while the progress dialog shows, then closes
 * the dialog and asks the system to install the file.
 */
public class DownloadTask extends AsyncTask<String, Void, File> {

	/** Bytes written so far, read by the progress text. */
	public static int downloadedBytes;
	/** The file's whole size as text, e.g. "12.34M". */
	public static String sizeText = "";

	private final Context context;
	private final String fileName;
	private final Dialog dialog;

	public DownloadTask(Context context, String fileName, Dialog dialog) {
		this.context = context;
		this.fileName = fileName;
		this.dialog = dialog;
	}

	/** The folder the update files are kept in, ending in "/". */
	public static String getDownloadDir(Context context) {
		return context.getExternalFilesDir(null).getPath() + "/";
	}

	/**
	 * Runs off the main thread and fills the two static fields while it reads. Returns null on any
	 * failure, so the dialog then shows a toast instead of the installer.
	 */
	@Override
	protected File doInBackground(String... urls) {
		// The count is static, so it is reset for each run before the progress text reads it.
		downloadedBytes = 0;
		File file = new File(getDownloadDir(context) + fileName);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			// Megabytes to two places, e.g. 12,943,360 bytes / 1,048,576 gives "12.34M".
			sizeText = new DecimalFormat("0.00").format(connection.getContentLength() / 1048576F) + "M";
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				// Counts only the bytes actually read, so the figure is exact even when a read
				// returns less than the buffer.
				downloadedBytes += n;
			}
			out.close();
			in.close();
			connection.disconnect();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The dialog closes on failure and on success alike.
	 */
	@Override
	protected void onPostExecute(File file) {
		dialog.dismiss();
		if (file == null) {
			Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
