package simplewebserver.application.A7_13;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.security.MessageDigest;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A7_13_insecure extends Lesson {

	public A7_13_insecure(SimpleWebServer server) {
		super(server);
		users.remove("alice");
		users.remove("bob");
	}

	protected void page(Page page) throws Exception {
		if (page.params.containsKey("user") && page.params.containsKey("password")) {
			users.add(page.params.get("user"), store(page.params.get("password")));
		}
		page.body.append(form("user", "password") + "<pre>" + escapeHtml(users.toString()) + "</pre>");
	}

	protected String store(String password) throws Exception {
		return password;
	}

	protected static String hash(String algorithm, String text) throws Exception {
		return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(UTF_8)));
	}

	protected static String salted(String password) throws Exception {
		String salt = hex(random());
		return salt + ":" + hash("SHA-256", salt + password);
	}
}
