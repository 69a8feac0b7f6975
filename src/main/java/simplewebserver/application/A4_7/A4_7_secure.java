package simplewebserver.application.A4_7;

import simplewebserver.SimpleWebServer;

public class A4_7_secure extends A4_7_insecure {

	public A4_7_secure(SimpleWebServer server) {
		super(server);
	}

	protected boolean allowed(String user, String value) {
		return user.equals(value);
	}
}
