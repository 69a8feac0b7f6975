package simplewebserver.application.A3_5;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A3_5_insecure extends Lesson {

	public A3_5_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		if (params.containsKey("auth")) {
			response.body.append("Logged in as " + escapeHtml(stringFromHex(params.get("auth"))));
		} else if (login(response, params) != null && params.containsKey("user")) {
			response.setRedirect("?auth=" + hex(params.get("user").getBytes()));
		}
	}
}
