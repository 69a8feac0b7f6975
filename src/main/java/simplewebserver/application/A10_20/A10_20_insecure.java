package simplewebserver.application.A10_20;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A10_20_insecure extends Lesson {

	public A10_20_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		String url = params.get("url");
		if (url == null) {
			response.body.append(form("", "url"));
		} else if (allowed(null, url)) {
			response.setRedirect(url);
		} else {
			response.body.append("Invalid redirect");
		}
	}
}
