package platform;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Stand-in for the game platform's servers (platform.api.elnera.com, g.elnera.com, m.elnera.com),
 * which are not rebuilt. Runs map those host names to 127.0.0.1 through stubs/hosts; this server
 * listens there on port 80.
 */
public class PlatformServer {

	private static HttpServer server;

	/** Starts the server once per JVM. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.start();
	}
}
