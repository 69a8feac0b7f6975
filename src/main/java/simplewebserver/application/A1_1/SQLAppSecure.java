package simplewebserver.application.A1_1;

import simplewebserver.SimpleWebServer;

public class SQLAppSecure extends SQLAppVulnerable {

	public SQLAppSecure(SimpleWebServer server) {
		super(server);
	}

	protected String operator() {
		return "=";
	}
}
