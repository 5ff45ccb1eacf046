/*
 * Gives SHA-1 as lowercase hex; hex is also used for MD5.
 */
package com.elnera.sdk.util;

import java.security.MessageDigest;

/**
 * SHA1, 小写十六进制
 */
public class Sha1Util {

	public static String sha1(String s) {
		return hex("SHA-1", s);
	}

	static String hex(String algorithm, String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes("UTF-8"))) {
				// "& 0xff" keeps negative bytes positive, so each byte becomes exactly two hex
				// digits.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// A failure is thrown as an unchecked exception.
			throw new RuntimeException(e);
		}
	}
}
