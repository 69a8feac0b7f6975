package simplewebserver.application.A9_18;

import simplewebserver.SimpleWebServer;

public class A9_18_secure extends A9_18_insecure {

	public A9_18_secure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		if (getServer().isTLS()) {
			super.page(page);
		} else {
			page.body.append("Use HTTPS");
		}
	}
}
