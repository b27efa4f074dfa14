/*
 * Stand-in for the game's login-check server (a game's server, not rebuilt). On the path of
 * SdkConfig.VALID_TOKEN_ADDR it answers "0" when both uid and token are given and "1" otherwise.
 * It serves HTTPS on 127.0.0.1:443 with the key that keytool makes during the build (system
 * properties tls.keystore and tls.pass); the JVM's hosts file points api.game.example here.
 */
package gameserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LoginCheckServer {
	public static final String PATH = "/mhxj_api/czgm/login/quick/check.php";
	private static HttpsServer server = null;

	public static synchronized void startOnce() throws Exception {
		if (server != null) {
			return;
		}
		char[] pass = System.getProperty("tls.pass").toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("tls.keystore"))) {
			keyStore.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, pass);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext(PATH, exchange -> {
			Map<String, String> query = new HashMap<String, String>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "utf-8") : "");
			}
			boolean valid = !query.getOrDefault("uid", "").isEmpty()
					&& !query.getOrDefault("token", "").isEmpty();
			byte[] body = (valid ? "0" : "1").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}
}
