package simplewebserver.application.A7_15;

import simplewebserver.SimpleWebServer;

public class A7_15_secure extends A7_15_insecure {

	public A7_15_secure(SimpleWebServer server) {
		super(server);
	}

	protected String transformation() {
		return "AES/CBC/PKCS5Padding";
	}
}
