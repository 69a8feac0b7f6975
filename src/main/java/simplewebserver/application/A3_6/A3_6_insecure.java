package simplewebserver.application.A3_6;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A3_6_insecure extends Lesson {

	public A3_6_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		if (params.containsKey("logout")) {
			logout(session(response.cookie, name));
			response.body.append("Logged out");
		} else if (login(response, params) != null) {
			response.body.append("<a href='?logout=1'>Logout</a>");
		}
	}

	protected void logout(HashMap<String, Object> session) {
	}
}
