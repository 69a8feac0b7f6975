package simplewebserver.application.A3_5;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.HTTPResponse;

public class A3_5_secure extends A3_5_insecure {

	public A3_5_secure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		login(response, params);
	}
}
