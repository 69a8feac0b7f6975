package simplewebserver.application.A7_13;

import simplewebserver.SimpleWebServer;

public class A7_13_secure extends A7_13_insecure {

	public A7_13_secure(SimpleWebServer server) {
		super(server);
	}

	protected String store(String password) throws Exception {
		return salted(password);
	}
}
