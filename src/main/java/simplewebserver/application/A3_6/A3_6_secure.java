package simplewebserver.application.A3_6;

import java.util.Map;

import simplewebserver.SimpleWebServer;

public class A3_6_secure extends A3_6_insecure {

	public A3_6_secure(SimpleWebServer server) {
		super(server);
	}

	protected void logout(Map<String, Object> session) {
		session.clear();
	}
}
