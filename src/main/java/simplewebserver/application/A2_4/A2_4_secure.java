package simplewebserver.application.A2_4;

import simplewebserver.SimpleWebServer;

public class A2_4_secure extends A2_4_insecure {

	public A2_4_secure(SimpleWebServer server) {
		super(server);
	}

	protected String clean(String text) {
		return escapeHtml(text);
	}
}
