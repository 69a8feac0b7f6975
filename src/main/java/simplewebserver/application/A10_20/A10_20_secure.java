package simplewebserver.application.A10_20;

import simplewebserver.SimpleWebServer;

public class A10_20_secure extends A10_20_insecure {

	public A10_20_secure(SimpleWebServer server) {
		super(server);
	}

	protected boolean allowed(String user, String value) {
		return value.startsWith("/") && !value.startsWith("//");
	}
}
