/*
 * Returns an MD5 digest as lowercase hex.
 */
package com.elnera.sdk.util;

/**
 * MD5, 小写十六进制
 */
public class Md5Util {

	public static String md5(String s) {
		// Uses the shared hex helper.
		return Sha1Util.hex("MD5", s);
	}
}
