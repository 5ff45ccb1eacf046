/*
 * Decides whether the HTTP client retries after an IOException. It allows at most three attempts,
 * never retries a failed SSL handshake, and otherwise retries only requests that carry no entity.
 */
package com.elnera.sdk.net;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

class RetryHandler implements HttpRequestRetryHandler
{
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context)
	{
		// executionCount counts attempts so far, so after the third failed attempt no retry
		// follows.
		if (executionCount >= 3)
			return false;
		// A missing response is retried even for requests with a body.
		if (exception instanceof NoHttpResponseException)
			return true;
		
		if (exception instanceof SSLHandshakeException)
			return false;
		
		// only requests without an enclosed entity are retried
		return !(context.getAttribute(ExecutionContext.HTTP_REQUEST) instanceof HttpEntityEnclosingRequest);
	}
}
