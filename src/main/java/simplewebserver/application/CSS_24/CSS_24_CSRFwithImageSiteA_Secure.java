package simplewebserver.application.CSS_24;

import simplewebserver.SimpleWebServer;

public class CSS_24_CSRFwithImageSiteA_Secure extends CSS_24_CSRFwithImageSiteA {

	public CSS_24_CSRFwithImageSiteA_Secure(SimpleWebServer server) {
		super(server);
	}

	protected boolean allowed(String user, String value) {
		return value.matches("[A-Za-z0-9#]*");
	}
}
