package simplewebserver.application.A8_17;

import simplewebserver.SimpleWebServer;

public class A8_17_secure extends A8_17_insecure {

	public A8_17_secure(SimpleWebServer server) {
		super(server);
	}

	protected String role(String user, String role) {
		return "admin".equals(user) ? "admin" : "user";
	}
}
