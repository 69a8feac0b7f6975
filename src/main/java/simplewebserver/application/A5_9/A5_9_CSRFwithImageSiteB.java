package simplewebserver.application.A5_9;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A5_9_CSRFwithImageSiteB extends Lesson {

	public A5_9_CSRFwithImageSiteB(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		if (params.containsKey("target")) {
			response.body.append(attack(params.get("target")));
		}
	}

	protected String attack(String target) {
		return "<img src=\"" + target + "?to=mallory&amount=100\">";
	}
}
