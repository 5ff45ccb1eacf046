package com.elnera.debug;

import android.util.Log;

/**
 * 调试器
 * 
 *
 *
 */
public class ZqDebug {

	/**
	 * This static flag is shared by all callers and is set only through setDebugFlag.
	 */
	private static boolean canDebug; // 是否可以再调试

	/**
	 * 输出调试信息
	 * 
	 * @param msg
	 */
	public static void debug(String tag, String msg) {
		if (canDebug) {
			Log.i(tag, msg);
		}
	}

	/**
	 * 设置调试标志
	 * 
	 * @param debugFlag
	 */
	public static void setDebugFlag(boolean debugFlag) {
		ZqDebug.canDebug = debugFlag;
	}
}
