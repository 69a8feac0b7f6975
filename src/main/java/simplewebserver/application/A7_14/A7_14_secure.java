package simplewebserver.application.A7_14;

import simplewebserver.SimpleWebServer;

public class A7_14_secure extends A7_14_insecure {

	public A7_14_secure(SimpleWebServer server) {
		super(server);
	}

	protected String store(String password) throws Exception {
		return salted(password);
	}
}
