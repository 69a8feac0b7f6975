package simplewebserver.application.A23;

import simplewebserver.SimpleWebServer;

public class A23_secure extends A23_insecure {

	public A23_secure(SimpleWebServer server) {
		super(server);
	}

	protected String clean(String text) {
		return text.replaceAll("[\r\n]", "");
	}
}
