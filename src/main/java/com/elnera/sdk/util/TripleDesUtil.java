/*
 * Encrypts a saved password to Base64 and decrypts it back, using one fixed key.
 */
package com.elnera.sdk.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地保存密码的加解密(3DES, Base64): encryptToBase64 加密, decryptString 还原为原密码
 */
public class TripleDesUtil {

	private static final String KEY = "elnera-sdk-local-pwd-key";

	private static String run(int mode, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		// The UTF-8 bytes of KEY are the DESede key.
		cipher.init(mode, new SecretKeySpec(KEY.getBytes("UTF-8"), "DESede"));
		// Encryption returns Base64 with no line breaks; decryption returns the UTF-8 text.
		return mode == Cipher.ENCRYPT_MODE ? Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP)
				: new String(cipher.doFinal(data), "UTF-8");
	}

	public static String encryptToBase64(String plain) {
		try {
			return run(Cipher.ENCRYPT_MODE, plain.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			// On failure this returns "", the same value as an empty input.
			return "";
		}
	}

	/** 保存值还原为密码; 空值或无法解密时返回"" */
	public static String decryptString(String stored) {
		if (stored == null || stored.equals("")) {
			return "";
		}
		try {
			// Decoding uses NO_WRAP, matching the encoding above; a bad value falls to the catch
			// and returns "".
			return run(Cipher.DECRYPT_MODE, Base64.decode(stored, Base64.NO_WRAP));
		} catch (Exception e) {
			return "";
		}
	}
}
