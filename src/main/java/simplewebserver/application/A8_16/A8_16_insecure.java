package simplewebserver.application.A8_16;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A8_16_insecure extends Lesson {

	public A8_16_insecure(SimpleWebServer server) {
		super(server);
		users.add("admin", "topsecret");
	}

	protected void page(Page page) throws Exception {
		String user = login(page);
		if ("admin".equals(user)) {
			page.body.append("<a href='?admin=1'>Admin area</a><br>\n");
		}
		if (page.params.containsKey("admin")) {
			page.body.append(allowed(user, "admin") ? "Admin area<pre>" + escapeHtml(users.toString()) + "</pre>" : "Access denied");
		}
	}
}
