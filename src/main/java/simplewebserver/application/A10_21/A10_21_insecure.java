package simplewebserver.application.A10_21;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A10_21_insecure extends Lesson {

	public A10_21_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		String target = page.params.getOrDefault("page", "home");
		if (!allowed(null, target)) {
			page.body.append("Invalid page");
		} else if (target.equals("admin")) {
			page.body.append("Users:<pre>" + escapeHtml(users.toString()) + "</pre>");
		} else {
			page.body.append("Welcome home<br>\n" + form("page"));
		}
	}
}
