package simplewebserver.application.A10_21;

import simplewebserver.SimpleWebServer;

public class A10_21_secure extends A10_21_insecure {

	public A10_21_secure(SimpleWebServer server) {
		super(server);
	}

	protected boolean allowed(String user, String value) {
		return value.equals("home");
	}
}
