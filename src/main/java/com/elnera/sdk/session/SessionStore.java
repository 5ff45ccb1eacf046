/*
 * Holds the login session as process-wide static fields with plain getters and setters. No
 * synchronization guards them, so writes from the HTTP thread and reads on the UI thread are not
 * ordered. Every string starts as "", and callers such as BindPhoneSubmitListener treat "" as
 * unset. Values live only in memory until the process ends.
 */
package com.elnera.sdk.session;

public class SessionStore
{
	static String loginAccount = "";	
	static String loginPassword = "";
	/**
	 * uid is what the bind request sends as the user, separate from userId.
	 */
	static String uid = "";
	static String userId = "";
	static String appKey = "";
	/**
	 * Sent with bind requests alongside the uid.
	 */
	static String sessionKey = "";
	static String passValidateCode = "";
	/**
	 * Updated by BindPhoneSuccessTask after a successful bind.
	 */
	static String phone = "";
	static String email = "";
	static boolean smsRequested = false;
	static boolean loggedIn = false;

	public static String getLoginAccount()
	{
		return loginAccount;
	}

	public static void setPhone(String s)
	{
		phone = s;
	}

	public static void setSmsRequested(boolean flag)
	{
		smsRequested = flag;
	}
	
	public static String getPhone()
	{
		return phone;
	}

	public static void setEmail(String s)
	{
		email = s;
	}
	
	public static void setLoggedIn(boolean flag)
	{
		loggedIn = flag;
	}
	
	public static String getEmail()
	{
		return email;
	}

	public static void setLoginAccount(String s)
	{
		loginAccount = s;
	}

	public static String getLoginPassword()
	{
		return loginPassword;
	}

	public static void setLoginPassword(String s)
	{
		loginPassword = s;
	}

	public static String getUserId()
	{
		return userId;
	}

	public static void setUserId(String s)
	{
		userId = s;
	}

	public static String getUid()
	{
		return uid;
	}

	public static void setUid(String s)
	{
		uid = s;
	}
	
	public static String getSessionKey()
	{
		return sessionKey;
	}

	public static void setSessionKey(String s)
	{
		sessionKey = s;
	}

	public static boolean isLoggedIn()
	{
		return loggedIn;
	}
	
	public static void setPassValidateCode(String str) {
		passValidateCode = str;
	}
	
	public static String getPassValidateCode() {
		return passValidateCode;
	}
}
