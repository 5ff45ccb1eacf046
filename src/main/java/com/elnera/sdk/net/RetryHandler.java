package com.elnera.sdk.net;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

class RetryHandler implements HttpRequestRetryHandler
{
	public boolean retryRequest(IOException ioexception, int i, HttpContext httpcontext)
	{
		if (i >= 3)
			return false;
		if (ioexception instanceof NoHttpResponseException)
			return true;
		
		if (ioexception instanceof SSLHandshakeException)
			return false;
		
		// only requests without an enclosed entity are retried
		return((HttpRequest) httpcontext.getAttribute("http.request") instanceof HttpEntityEnclosingRequest ? 0 : 1) != 0;
	}
}
