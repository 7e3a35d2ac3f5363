// Stand-in for the update address (stubs/): an HTTP server on localhost that answers
// /legacy/update.php?resource=ID with the version given as ID=VERSION on its command line.
package stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {
	/** Arguments: PORT ID=VERSION... */
	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			versions.put(args[i].split("=")[0], args[i].split("=")[1]);
		}
		start(Integer.parseInt(args[0]), versions);
	}

	public static HttpServer start(int port, Map<String, String> versions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/legacy/update.php", exchange -> {
			String version = versions.get(String.valueOf(exchange.getRequestURI().getQuery()).replace("resource=", ""));
			byte[] body = version == null ? new byte[0] : version.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(version == null ? 404 : 200, version == null ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
