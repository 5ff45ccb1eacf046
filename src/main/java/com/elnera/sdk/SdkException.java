package com.elnera.sdk;

/**
 * A failed request: the transport error that reached ResponseCallback.onError.
 */
public class SdkException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message comes from the cause's toString(), as Exception(Throwable) gives it.
	 */
	public SdkException(Throwable cause) {
		super(cause);
	}
}
