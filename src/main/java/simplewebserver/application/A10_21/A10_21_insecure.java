package simplewebserver.application.A10_21;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A10_21_insecure extends Lesson {

	public A10_21_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		String page = params.getOrDefault("page", "home");
		if (!allowed(null, page)) {
			response.body.append("Invalid page");
		} else if (page.equals("admin")) {
			response.body.append("Users:<pre>" + escapeHtml(users.toString()) + "</pre>");
		} else {
			response.body.append("Welcome home<br>\n" + form("", "page"));
		}
	}
}
