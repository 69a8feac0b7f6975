package simplewebserver.application.A4_7;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A4_7_insecure extends Lesson {

	public A4_7_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		String user = login(response, params), account = params.get("account");
		if (user == null) {
			return;
		}
		response.body.append("<a href='?account=" + user + "'>My account</a><br>\n");
		if (account != null) {
			response.body.append(allowed(user, account) ? "Account of " + escapeHtml(account + ": " + users.get(account)) : "Access denied");
		}
	}
}
