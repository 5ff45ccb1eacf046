// Stand-in for the Tencent Weibo SDK's HttpReq (outside SDK, no registry serves it).
package com.tencent.weibo.sdk.android.network;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Only the URL decoding of stored values (e.g. the nick name) is used.
 */
public class HttpReq {

	public static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
}
