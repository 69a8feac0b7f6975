package simplewebserver.application.A3_6;

import java.util.Map;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A3_6_insecure extends Lesson {

	public A3_6_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		if (page.params.containsKey("logout")) {
			logout(page.session);
			page.body.append("Logged out");
		} else if (login(page) != null) {
			page.body.append("<a href='?logout=1'>Logout</a>");
		}
	}

	protected void logout(Map<String, Object> session) {
	}
}
