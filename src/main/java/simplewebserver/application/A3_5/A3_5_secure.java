package simplewebserver.application.A3_5;

import simplewebserver.SimpleWebServer;

public class A3_5_secure extends A3_5_insecure {

	public A3_5_secure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		login(page);
	}
}
