package simplewebserver.application.A9_18;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.HTTPResponse;

public class A9_18_secure extends A9_18_insecure {

	public A9_18_secure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		if (getServer().isTLS()) {
			super.page(response, params);
		} else {
			response.body.append("Use HTTPS");
		}
	}
}
