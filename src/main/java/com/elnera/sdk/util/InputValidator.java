package com.elnera.sdk.util;

/**
 * 输入格式校验: 账号, 密码, 邮箱, 手机号
 */
public class InputValidator {

	/** 账号由4-32位字母,数字,下划线组成，首位为字母或数字 */
	public static boolean isValidAccount(String s) {
		return s != null && s.matches("[A-Za-z0-9][A-Za-z0-9_]{3,31}");
	}

	public static boolean isValidUsername(String s) {
		return isValidAccount(s);
	}

	/** 密码由6-32位字母,数字,下划线组成 */
	public static boolean isValidPassword(String s) {
		return s != null && s.matches("[A-Za-z0-9_]{6,32}");
	}

	public static boolean isValidEmail(String s) {
		return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	public static boolean isEmail(String s) {
		return isValidEmail(s);
	}

	/** 11位手机号码 */
	public static boolean isValidPhone(String s) {
		return s != null && s.matches("1[3-9]\\d{9}");
	}

	public static boolean isMobileNumber(String s) {
		return isValidPhone(s);
	}

	public static boolean isValidPhoneNumber(String s) {
		return isValidPhone(s);
	}

	public static boolean isPhoneNumber(String s) {
		return isValidPhone(s);
	}
}
