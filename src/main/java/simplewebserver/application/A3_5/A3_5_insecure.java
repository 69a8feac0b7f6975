package simplewebserver.application.A3_5;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A3_5_insecure extends Lesson {

	public A3_5_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		if (page.params.containsKey("auth")) {
			page.body.append("Logged in as " + escapeHtml(stringFromHex(page.params.get("auth"))));
		} else if (login(page) != null && page.params.containsKey("user")) {
			page.setRedirect("?auth=" + hex(page.params.get("user").getBytes()));
		}
	}
}
