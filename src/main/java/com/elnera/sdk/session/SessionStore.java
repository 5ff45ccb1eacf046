package com.elnera.sdk.session;

public class SessionStore
{
	static String accessToken = "";	
	static String loginName = "";
	static String uid = "";
	static String refreshToken = "";
	static String appKey = "";
	static String sessionKey = "";
	static String accountType = "";
	static String userName = "";
	static String extraInfo = "";
	static boolean smsRequested = false;
	static boolean loggedIn = false;

	public static String getAccessToken()
	{
		return accessToken;
	}

	public static void setAccessToken(String s)
	{
		userName = s;
	}

	public static void setSmsRequested(boolean flag)
	{
		smsRequested = flag;
	}
	
	public static String getLoginName()
	{
		return userName;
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

	public static void setAccessToken2(String s)
	{
		accessToken = s;
	}

	public static String getUserName()
	{
		return loginName;
	}

	public static void setUserName(String s)
	{
		loginName = s;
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
