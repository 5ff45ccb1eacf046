/*
 * Updates ElneraSDK.downloadTextView with the downloaded amount over DownloadTask.sizeText each
 * time a message with what = 1 arrives, as MemoryRefreshTask sends; other message codes are
 * ignored.
 */
package com.elnera.sdk;

import android.os.Handler;
import android.os.Message;

import com.elnera.sdk.util.DownloadTask;

import java.text.DecimalFormat;

class MemoryDisplayHandler extends Handler {
  @Override public void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
      case 1:
        String downloadedText = "";
        int downloaded = DownloadTask.downloadedBytes;
        // Integer division picks the unit: 1572864 bytes gives 1 and so "1.50M", 2048 bytes gives
        // "2.00K", and under 1024 bytes both tests fail, the text stays empty and only "/" and the
        // size show.
        if (downloaded / 1048576 > 0) {
          DecimalFormat megabyteFormat = new DecimalFormat("0.00");
          float megabytes = downloaded / 1048576F;
          downloadedText = megabyteFormat.format(megabytes) + "M";
        } else if (downloaded / 1024 > 0) {
          DecimalFormat kilobyteFormat = new DecimalFormat("0.00");
          float kilobytes = downloaded / 1024F;
          downloadedText = kilobyteFormat.format(kilobytes) + "K";
        }
        ElneraSDK.downloadTextView.setText(downloadedText + "/" + DownloadTask.sizeText);
        break;
    }
  }
}
