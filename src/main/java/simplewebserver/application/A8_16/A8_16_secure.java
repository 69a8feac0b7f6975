package simplewebserver.application.A8_16;

import simplewebserver.SimpleWebServer;

public class A8_16_secure extends A8_16_insecure {

	public A8_16_secure(SimpleWebServer server) {
		super(server);
	}

	protected boolean allowed(String user, String value) {
		return "admin".equals(user);
	}
}
