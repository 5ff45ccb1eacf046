/*
 * Runs one HTTP GET on its own thread, reads the whole response body as text, and passes the
 * status code and body to the callback. Any exception is wrapped in an SdkException and sent to
 * onError. Callbacks therefore run on this worker thread, not on the UI thread.
 */
package com.elnera.sdk.net;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.SdkException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

class HttpRequestThread extends Thread
{

	private final HttpClient client;
	private final HttpGet request;
	private final ResponseCallback callback;

	HttpRequestThread(final HttpClient client, final HttpGet request, final ResponseCallback callback)
	{
		super();
		this.client = client;
		this.request = request;
		this.callback = callback;
	}
	
	@Override
	public void run()
	{
		try
		{
			HttpResponse response = client.execute(request);
			InputStream inputStream  = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			String body = "";
			// readLine strips line breaks, so a body of "a\nb" arrives as "ab".
			for (;;)
			{
				String line = reader.readLine();
				if (null == line)
					break;
				
				body += line;
			}
		
			ZqDebug.debug("response", body);
			// The callback runs before the streams close. If onResult throws, the catch below also
			// calls onError, so one request can reach both methods.
			callback.onResult(response.getStatusLine().getStatusCode(), body);
			inputStream.close();
			reader.close();
		}
		catch (Exception exception)
		{
			callback.onError(new SdkException(exception));
		}
	}
	
}
