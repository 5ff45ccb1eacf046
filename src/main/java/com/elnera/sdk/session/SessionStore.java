package com.elnera.sdk.session;

public class SessionStore
{
	static String loginAccount = "";	
	static String loginPassword = "";
	static String uid = "";
	static String refreshToken = "";
	static String appKey = "";
	static String sessionKey = "";
	static String accountType = "";
	static String phone = "";
	static String extraInfo = "";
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

	public static void setExtraInfo(String s)
	{
		extraInfo = s;
	}
	
	public static void setLoggedIn(boolean flag)
	{
		loggedIn = flag;
	}
	
	public static String getExtraInfo()
	{
		return extraInfo;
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

	public static String getRefreshToken()
	{
		return refreshToken;
	}

	public static void setRefreshToken(String s)
	{
		refreshToken = s;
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
	
	public static void setAccountType(String str) {
		accountType = str;
	}
	
	public static String getAccountType() {
		return accountType;
	}
}
