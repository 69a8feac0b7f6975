package simplewebserver.application.A9_19;

import simplewebserver.SimpleWebServer;

public class A9_19_secure extends A9_19_insecure {

	public A9_19_secure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		page.cookie.secure = true;
		super.page(page);
	}
}
