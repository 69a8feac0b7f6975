package simplewebserver.application.A23;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A23_insecure extends Lesson {

	public A23_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		if (page.params.containsKey("lang")) {
			page.httpHeaders.append("Set-Cookie: lang=" + clean(page.params.get("lang")) + "\n");
		}
		page.body.append(form("lang"));
	}
}
