package simplewebserver.application.A5_9;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A5_9_CSRFwithImageSiteB extends Lesson {

	public A5_9_CSRFwithImageSiteB(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		if (page.params.containsKey("target")) {
			page.body.append(attack(page.params.get("target")));
		}
	}

	protected String attack(String target) {
		return "<img src=\"" + target + "?to=mallory&amount=100\">";
	}
}
