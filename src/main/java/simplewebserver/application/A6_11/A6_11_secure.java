package simplewebserver.application.A6_11;

import simplewebserver.SimpleWebServer;

public class A6_11_secure extends A6_11_insecure {

	public A6_11_secure(SimpleWebServer server) {
		super(server);
	}

	protected String error(Exception e) {
		return "Invalid number";
	}
}
