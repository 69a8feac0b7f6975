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

/* Prints every request, repeats it to the target server over TLS and sends its answer back unchanged */
public class ManInTheMiddle extends ApplicationBase {

	private final SimpleWebServer target;

	public ManInTheMiddle(SimpleWebServer server, SimpleWebServer target) {
		super(server);
		this.target = target;
	}

	@Override public boolean handlesRequest(String host, String path) {
		return true;
	}

	@Override public void doApplication(OutputStream responseStream, String host, String path, Cookie cookie, HashMap<String, String> params) throws Exception {
		System.out.println("MitM: " + path + " " + params + " cookie " + cookie.name + "=" + cookie.value);
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param.getKey(), UTF_8)).append("=").append(URLEncoder.encode(param.getValue(), UTF_8));
		}
		try (Socket socket = trustingSocketFactory().createSocket(target.getIP(), target.getPort())) {
			socket.getOutputStream().write(("GET " + path + query + " HTTP/1.0\nHost: " + host + "\nCookie: " + cookie.name + "=" + cookie.value + "\n\n").getBytes(UTF_8));
			socket.getInputStream().transferTo(responseStream);
		}
	}

	/* TLS sockets that trust any certificate */
	public static SSLSocketFactory trustingSocketFactory() throws Exception {
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, new TrustManager[] {new X509TrustManager() {
			@Override public void checkClientTrusted(X509Certificate[] chain, String authType) {
			}

			@Override public void checkServerTrusted(X509Certificate[] chain, String authType) {
			}

			@Override public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		}}, null);
		return context.getSocketFactory();
	}
}
