/*
 * Delivers a request outcome: a status code and body, or an SdkException.
 */
package com.elnera.sdk.net;

import com.elnera.sdk.SdkException;

public interface ResponseCallback {

	void onResult(int statusCode, String response);

	void onError(SdkException error);
}
