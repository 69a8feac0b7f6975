package simplewebserver.application.CSS_24;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.HTTPResponse;
import simplewebserver.application.A5_9.A5_9_CSRFwithImageSiteA;

public class CSS_24_CSRFwithImageSiteA extends A5_9_CSRFwithImageSiteA {

	public CSS_24_CSRFwithImageSiteA(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		HashMap<String, Object> session = session(response.cookie, name);
		String color = params.get("color");
		if (color != null && allowed(null, color)) {
			session.put("color", color);
		}
		response.head.append("<style>body { background: " + session.getOrDefault("color", "white") + " }</style>");
		super.page(response, params);
	}
}
