package simplewebserver.application.CSS_24;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.net.URLEncoder;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.A5_9.A5_9_CSRFwithImageSiteB;

public class CSS_24_CSRFwithImageSiteB extends A5_9_CSRFwithImageSiteB {

	public CSS_24_CSRFwithImageSiteB(SimpleWebServer server) {
		super(server);
	}

	protected String attack(String target) {
		return "<iframe src=\"" + target + "?color=" + URLEncoder.encode("red;background-image:url(" + target + "?to=mallory&amount=100)", UTF_8) + "\"></iframe>";
	}
}
