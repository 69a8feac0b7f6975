package simplewebserver.application.A2_4;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A2_4_insecure extends Lesson {

	public A2_4_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		page.body.append(form("name"));
		if (page.params.containsKey("name")) {
			page.body.append("Hello " + clean(page.params.get("name")));
		}
	}
}
