package com.elnera.sdk.share;

import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Opens the keyboard on the text box; the timer runs it on its own thread, so it moves itself to
 * the UI thread first.
 */
class EditContextShowInputTask extends TimerTask {
	final EditContextActivity activity;
	final InputMethodManager imm;

	EditContextShowInputTask(EditContextActivity activity, InputMethodManager imm) {
		this.activity = activity;
		this.imm = imm;
	}

	@Override
	public void run() {
		// The first call comes from the timer thread and reposts this task. The second run, on the
		// main thread, opens the keyboard.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			activity.runOnUiThread(this);
			return;
		}
		imm.showSoftInput(activity.editText, 0);
	}
}
