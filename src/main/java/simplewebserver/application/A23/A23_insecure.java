package simplewebserver.application.A23;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A23_insecure extends Lesson {

	public A23_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		if (params.containsKey("lang")) {
			response.httpHeaders.append("Set-Cookie: lang=" + clean(params.get("lang")) + "\n");
		}
		response.body.append(form("", "lang"));
	}
}
