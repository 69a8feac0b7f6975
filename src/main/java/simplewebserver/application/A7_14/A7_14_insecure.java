package simplewebserver.application.A7_14;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.A7_13.A7_13_insecure;

public class A7_14_insecure extends A7_13_insecure {

	public A7_14_insecure(SimpleWebServer server) {
		super(server);
	}

	protected String store(String password) throws Exception {
		return hash("MD5", password);
	}
}
