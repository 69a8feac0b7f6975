package simplewebserver.application.A2_4;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A2_4_insecure extends Lesson {

	public A2_4_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		response.body.append(form("", "name"));
		if (params.containsKey("name")) {
			response.body.append("Hello " + clean(params.get("name")));
		}
	}
}
