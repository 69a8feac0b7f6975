package simplewebserver.application.A2_3;

import simplewebserver.SimpleWebServer;

public class Stored_XSS_secure extends Stored_XSS {

	public Stored_XSS_secure(SimpleWebServer server) {
		super(server);
	}

	protected String clean(String text) {
		return escapeHtml(text);
	}
}
