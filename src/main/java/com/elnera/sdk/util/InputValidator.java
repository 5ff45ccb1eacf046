/*
 * Checks account, password, email and phone input with regular expressions; null always fails.
 */
package com.elnera.sdk.util;

/**
 * 输入格式校验: 账号, 密码, 邮箱, 手机号
 */
public class InputValidator {

	/** 账号由4-32位字母,数字,下划线组成，首位为字母或数字 */
	public static boolean isValidAccount(String s) {
		// "a_bc" passes with four characters; "_abc" fails at the first character.
		return s != null && s.matches("[A-Za-z0-9][A-Za-z0-9_]{3,31}");
	}

	/** 密码由6-32位字母,数字,下划线组成 */
	public static boolean isValidPassword(String s) {
		return s != null && s.matches("[A-Za-z0-9_]{6,32}");
	}

	public static boolean isValidEmail(String s) {
		return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 11位手机号码 */
	public static boolean isValidPhoneNumber(String s) {
		// "13812345678" passes: a 1, then 3 to 9, then nine more digits.
		return s != null && s.matches("1[3-9]\\d{9}");
	}
}
