package simplewebserver.application.A9_19;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A9_19_mitm extends Lesson {

	public A9_19_mitm(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		for (String lesson : new String[] {"A9_19_insecure", "A9_19_secure"}) {
			Object user = session(page.cookie, lesson).get("user");
			if (user != null) {
				page.body.append("Captured session of " + escapeHtml(user.toString()) + "<br>\n");
			}
		}
	}
}
