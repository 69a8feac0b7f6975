package simplewebserver.application.A7_13;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.security.MessageDigest;
import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A7_13_insecure extends Lesson {

	public A7_13_insecure(SimpleWebServer server) {
		super(server);
		users.remove("alice");
		users.remove("bob");
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		if (params.containsKey("user") && params.containsKey("password")) {
			users.add(params.get("user"), store(params.get("password")));
		}
		response.body.append(form("", "user", "password") + "<pre>" + escapeHtml(users.toString()) + "</pre>");
	}

	/* The password as it is stored */
	protected String store(String password) throws Exception {
		return password;
	}

	protected static String hash(String algorithm, String text) throws Exception {
		return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(UTF_8)));
	}

	/* A random salt and the SHA-256 of salt and password */
	protected static String salted(String password) throws Exception {
		String salt = random();
		return salt + ":" + hash("SHA-256", salt + password);
	}
}
