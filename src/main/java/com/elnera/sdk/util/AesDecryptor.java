/*
 * Decrypts a server reply whose leading 16 decoded bytes are the IV for the rest.
 */
package com.elnera.sdk.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务器返回数据解密: Base64(IV(16字节) + AES/CBC/PKCS5Padding 密文), 去掉IV前缀后解密
 */
public class AesDecryptor {

	public static String decryptAesStripPrefix(String body, String key16) throws Exception {
		byte[] data = Base64.decode(body, Base64.DEFAULT);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The key is the UTF-8 bytes of key16, so its length must be one AES accepts, such as 16
		// bytes.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16.getBytes("UTF-8"), "AES"),
				new IvParameterSpec(data, 0, 16));
		// Decrypts everything after the 16 IV bytes.
		return new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8");
	}
}
