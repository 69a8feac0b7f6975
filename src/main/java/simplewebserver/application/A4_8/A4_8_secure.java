package simplewebserver.application.A4_8;

import java.util.List;

import simplewebserver.SimpleWebServer;

public class A4_8_secure extends A4_8_insecure {

	public A4_8_secure(SimpleWebServer server) {
		super(server);
	}

	protected boolean allowed(String user, String value) {
		return List.of("README.md").contains(value);
	}
}
