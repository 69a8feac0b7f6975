package simplewebserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.net.*;
import java.security.*;
import java.util.*;

import javax.net.ssl.*;

import simplewebserver.application.ApplicationBase;
import simplewebserver.cookie.Cookie;
import simplewebserver.cookie.CookieManager;

public class SimpleWebServer extends Thread {

	private String ip = "127.0.0.1";
	private int port = 8443;
	private ServerSocket serverSocket;
	private final List<ApplicationBase> applications = new ArrayList<>();

	public String getIP() {
		return ip;
	}

	public void setIP(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void addApplication(ApplicationBase application) {
		applications.add(application);
	}

	public boolean isTLS() {
		return serverSocket instanceof SSLServerSocket;
	}

	public void init(String keystore, String storePassword, String keyPassword) throws IOException {
		InetAddress address = InetAddress.getByName(ip);
		if (keystore == null) {
			serverSocket = new ServerSocket(port, 50, address);
			return;
		}
		try (InputStream in = new FileInputStream(keystore)) {
			KeyStore store = KeyStore.getInstance("JKS");
			store.load(in, storePassword.toCharArray());
			KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keys.init(store, keyPassword.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keys.getKeyManagers(), null, null);
			serverSocket = context.getServerSocketFactory().createServerSocket(port, 50, address);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	public void run() {
		try {
			while (true) {
				Socket socket = serverSocket.accept();
				new Thread(() -> handle(socket)).start();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void handle(Socket socket) {
		try (socket; OutputStream out = new BufferedOutputStream(socket.getOutputStream())) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
			String[] target = in.readLine().split(" ")[1].split("\\?", 2);
			HashMap<String, String> headers = new HashMap<>(), params = new HashMap<>();
			for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
				String[] header = line.split(":\\s*", 2);
				headers.put(header[0].toLowerCase(), header[1]);
			}
			if (target.length > 1) {
				for (String pair : target[1].split("&")) {
					String[] nameValue = pair.split("=", 2);
					params.put(URLDecoder.decode(nameValue[0], UTF_8), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
				}
			}
			String host = headers.get("host");
			Cookie cookie = CookieManager.getSessionCookie(headers.get("cookie"));
			for (ApplicationBase application : applications) {
				if (application.handlesRequest(host, target[0])) {
					application.doApplication(out, host, target[0], cookie, params);
					return;
				}
			}
			ApplicationBase.send404(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String toString() {
		return (isTLS() ? "https://" : "http://") + ip + ":" + port + "/";
	}
}
