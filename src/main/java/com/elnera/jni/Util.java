/*
 * Holds the shared vocabulary and helpers for the bridge: int codes sent as Handler messages,
 * string codes that actionCoordinator compares with opCode, and mutable static strings for the
 * platform id, key and code. The helpers turn a hex string into bytes, XOR those bytes in place
 * with the UTF-8 bytes of a key and rebuild a String, and flatten a JSON object into a
 * String-to-String HashMap.
 */
package com.elnera.jni;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	public static final String JNI_GAME_byte_Key = "JNI_GAME_byte_Key";
	public static final String GAME_Key_1 = "GAME_Key_1";
	/**
	 * Message codes passed to the Handler must stay distinct so a receiver can tell them apart;
	 * they run 0 to 16 here, with 1314 further down.
	 */
	public static final int GAME_MUISE_PAUSE = 0;
	public static final int GAME_MUISE_RESUME = 1;
	public static final int GAME_EXIT = 2;
	public static final int GAME_PAUSE = 3;
	public static final int GAME_WEB_OPEN = 4;
	public static final int GAME_JSP_OPEN = 5;
	public static final int GAME_WEB_CLOSE = 6;
	public static final int GAME_ND91_INI_S = 7;
	public static final int GAME_ND91_INI_F = 8;
	public static final int GAME_ND91_Enter = 9;
	public static final int GAME_ND91_AppBBS = 10;
	public static final int GAME_ND91_UserFeedback = 11;
	public static final int GAME_INI_S = 12;
	public static final int GAME_CANCE_LOGIN = 13;
	public static final int GAME_LOGIN = 14;
	public static final int GAME_WEB_BTN_VISIBLE= 15;
	public static final int GAME_WEB_BTN_VISIBLE_FALSE= 16;
	
	
	/**
	 * Op codes arriving from native code. actionCoordinator compares some of them with equals and
	 * others with equalsIgnoreCase, so changing the case of a value can change which branch
	 * matches.
	 */
	public static final String JNI_GAME_CANCE_LOGIN = "JNI_GAME_CANCE_LOGIN";
	public static final String JNI_GAME_LOGIN="JNI_GAME_LOGIN";
	public static final String JNI_WEB_OPEN = "openWeb";
	public static final String JNI_JSP_OPEN = "openJsp";
	public static final String JNI_WEB_CLOSE = "closeWeb";
	public static final String JNI_WEB_START = "JNI_WEB_StartLoad";
	public static final String JNI_WEB_FINISH = "JNI_WEB_FinishLoad";
	public static final String JNI_GAME_ND91_GET_UCID = "JNI_GAME_ND91_GET_UCID";
	public static final String JNI_GAME_EXIT = "GAME_EXIT";
	public static final String JNI_GAME_OVER = "GAME_OVER";
	public static final String JNI_ND91_PAY = "ND91_PAY";
	public static final String JNI_ND91_APP_ID = "JNI_ND91_APP_ID";
	public static final String JNI_ND91_APP_KEY = "JNI_ND91_APP_KEY";
	public static final String GAME_ND91_APP_ID = "GAME_ND91_APP_ID";
	public static final String GAME_ND91_APP_KEY = "GAME_ND91_APP_KEY";
	public static final int GAME_PL_LOGIN=1314;
	public static final String JNI_PL_LOGIN="JNI_PL_LOGIN";
	public static final String JNI_ND91_Enter="ND91_Enter";
	public static final String JNI_ND91_AppBBS="ND91_AppBBS";
	public static final String JNI_ND91_UserFeedback="ND91_UserFeedback";
	public static final String JNI_GAME_ZQBSDK_SHIP= "JNI_GAME_ZQBSDK_SHIP";
	public static final String JNI_GAME_PLATFORM= "JNI_GAME_PLATFORM";
	public static final String JNI_UMENG_EVENT_STRING1 = "JNI_UMENG_EVENT_STRING1";
	public static final String JNI_UMENG_EVENT_STRING2 = "JNI_UMENG_EVENT_STRING2";
	public static final String JNI_UMENG_EVENT_STRING3 = "JNI_UMENG_EVENT_STRING3";
	public static final String JNI_UMENG_EVENT_MAP = "JNI_UMENG_EVENT_MAP";
	public static final String JNI_UMENG_EVENT_BEGIN1 = "JNI_UMENG_EVENT_BEGIN1";
	public static final String JNI_UMENG_EVENT_BEGIN2 = "JNI_UMENG_EVENT_BEGIN2";
	public static final String JNI_UMENG_KV_EVENT_BEGIN = "JNI_UMENG_KV_EVENT_BEGIN";
	public static final String JNI_UMENG_EVENT_END1 = "JNI_UMENG_EVENT_END1";
	public static final String JNI_UMENG_EVENT_END2 = "JNI_UMENG_EVENT_END2";
	public static final String JNI_UMENG_KV_EVENT_END = "JNI_UMENG_KV_EVENT_END";
	public static final String JNI_WEB_BTN_VISIBLE="JNI_WEB_BTN_VISIBLE";
	public static final String JNI_GAME_ZQBSDK_LOGIN= "JNI_GAME_ZQBSDK_LOGIN";
	
	/**
	 * ND91_APP_KEY first receives a hex string through GAME_ND91_APP_KEY, then GAME_Key_1 replaces
	 * it with its decoded form, so the two must arrive in that order.
	 */
	public static String GAME_byte_Key = "";
	public static String ND91_APP_ID = "";//91平台的ID
	public static String ND91_APP_KEY = "";//91平台的Key
	/**
	 * Returned unchanged by ApiProvider.getResp.
	 */
	public static String GAME_PLATFORM = "zqbsdk";//平台code
	
	/**
	 * Reads two characters per byte, high nibble first, so "1F" gives (1<<4)|15 = 31. Uppercasing
	 * first lets lowercase digits match. An odd trailing character is dropped because the length
	 * is halved, and null or empty input returns null.
	 */
	public static byte[] hexStringToBytes(String hexString) {   
		byte[] bytes = null;
	    if (hexString == null || hexString.equals("")) {   
	        return null;   
	    }   
	    hexString = hexString.toUpperCase();   
	    int length = hexString.length() / 2;   
	    char[] hexChars = hexString.toCharArray();   
	    bytes = new byte[length];   
	    for (int i = 0; i < length; i++) {   
	       int pos = i * 2;   
	       bytes[i] = (byte) ("0123456789ABCDEF".indexOf(hexChars[pos]) << 4 | "0123456789ABCDEF" .indexOf(hexChars[pos + 1]));   
	    }   
	    return bytes;   
	}
	/**
	 * Modifies srcBytes in place, XORing successive bytes with the key bytes in order and starting
	 * over at the first key byte after each pass. The inner loop advances i itself and stops when
	 * srcBytes runs out. An empty key leaves srcBytes unchanged, and a null array throws
	 * NullPointerException.
	 */
	private static void encrypt(byte[] srcBytes, byte[] desBytes) {
		int  srcCount = srcBytes.length;
		int  desCount = desBytes.length;
		for (int i = 0; i < srcCount; i++) {
			for (int k = 0; k < desCount; k++) {
				srcBytes[i] ^= desBytes[k];
				i++;
				if (i >= srcCount)
					break;
			}
		}
	}
	/**
	 * Hex-decodes plainText, XORs it with the UTF-8 bytes of key and builds the result with the
	 * platform default charset. A null or empty plainText gives a null array, so encrypt throws
	 * NullPointerException, and a null key throws as well.
	 */
	public static String encrypt2bytes(String plainText,String key) throws UnsupportedEncodingException {
		byte[] bPlainText = hexStringToBytes(plainText);
		byte[] bKey = key.getBytes("utf-8");
		encrypt(bPlainText, bKey);
		return new String(bPlainText);
	}
	/**
	 * Builds a new HashMap from a JSON object string, reading each value with getString; for
	 * example, {"a":"1"} yields a→1. It throws JSONException when str is not a JSON object, and
	 * the HashMap does not keep the key order.
	 */
	public static HashMap<String, String> toMap(String str) throws JSONException{
		JSONObject  obj = new JSONObject(str);
		HashMap<String, String> data = new HashMap<String, String>();
		Iterator it = obj.keys();  
	     while(it.hasNext()){  
	    	 String key = (String) it.next();
	    	 String value = obj.getString(key);  
	    	 data.put(key, value);
	     } 
		return data;
	}
}
