package simplewebserver.application.A9_19;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

/* An eavesdropper's view: the session cookie sent in the clear and the login held under it */
public class A9_19_mitm extends Lesson {

	public A9_19_mitm(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		response.body.append("Session cookie: " + escapeHtml(response.cookie.value) + "<br>\n");
		for (String lesson : new String[] {"A9_19_insecure", "A9_19_secure"}) {
			Object user = session(response.cookie, lesson).get("user");
			if (user != null) {
				response.body.append("Captured session of " + escapeHtml(user.toString()) + " in " + lesson + "<br>\n");
			}
		}
	}
}
