package simplewebserver.application.A27;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.OutputStream;
import java.net.*;
import java.security.cert.X509Certificate;
import java.util.*;

import javax.net.ssl.*;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.ApplicationBase;
import simplewebserver.cookie.Cookie;

public class ManInTheMiddle extends ApplicationBase {

	private final SimpleWebServer target;

	public ManInTheMiddle(SimpleWebServer server, SimpleWebServer target) {
		super(server);
		this.target = target;
	}

	public boolean handlesRequest(String host, String path) {
		return true;
	}

	public void doApplication(OutputStream responseStream, String host, String path, Cookie cookie, HashMap<String, String> params) throws Exception {
		System.out.println("MitM: " + path + " " + params + " cookie " + cookie.name + "=" + cookie.value);
		StringBuilder query = new StringBuilder();
		params.forEach((name, value) -> query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(name, UTF_8) + "=" + URLEncoder.encode(value, UTF_8)));
		try (Socket socket = trustingSocketFactory().createSocket(target.getIP(), target.getPort())) {
			socket.getOutputStream().write(("GET " + path + query + " HTTP/1.0\nHost: " + host + "\nCookie: " + cookie.name + "=" + cookie.value + "\n\n").getBytes(UTF_8));
			socket.getInputStream().transferTo(responseStream);
		}
	}

	public static SSLSocketFactory trustingSocketFactory() throws Exception {
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, new TrustManager[] {new X509TrustManager() {
			public void checkClientTrusted(X509Certificate[] chain, String authType) {}

			public void checkServerTrusted(X509Certificate[] chain, String authType) {}

			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		}}, null);
		return context.getSocketFactory();
	}
}
