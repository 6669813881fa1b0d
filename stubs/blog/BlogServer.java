// Stand-in for the config blog (config.example), which can't be reached here: serves the files of
// one folder on a free loopback port, and points the JVM's HTTP proxy settings at itself.
package blog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class BlogServer {

	public static HttpServer start(File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			File page = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = page.isFile() ? Files.readAllBytes(page.toPath()) : new byte[0];
			exchange.sendResponseHeaders(page.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	public static void stop(HttpServer server) {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}
}
