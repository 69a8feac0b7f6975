package simplewebserver.application.A9_19;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.HTTPResponse;

public class A9_19_secure extends A9_19_insecure {

	public A9_19_secure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		response.cookie.secure = true;
		super.page(response, params);
	}
}
