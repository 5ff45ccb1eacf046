package com.elnera.sdk.net;

import com.elnera.sdk.SdkException;

public interface ResponseCallback {

	void onResult2(int i, String s);

	void onError(SdkException sdkexception);
}
