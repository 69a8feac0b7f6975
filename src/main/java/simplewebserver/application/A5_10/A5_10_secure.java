package simplewebserver.application.A5_10;

import simplewebserver.SimpleWebServer;

public class A5_10_secure extends A5_10_insecure {

	public A5_10_secure(SimpleWebServer server) {
		super(server);
	}

	protected String nonce() {
		return hex(random());
	}
}
