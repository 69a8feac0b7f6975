package simplewebserver.application.A8_16;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A8_16_insecure extends Lesson {

	public A8_16_insecure(SimpleWebServer server) {
		super(server);
		users.add("admin", "topsecret");
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		String user = login(response, params);
		if ("admin".equals(user)) {
			response.body.append("<a href='?admin=1'>Admin area</a><br>\n");
		}
		if (params.containsKey("admin")) {
			response.body.append(allowed(user, "admin") ? "Admin area<pre>" + escapeHtml(users.toString()) + "</pre>" : "Access denied");
		}
	}
}
