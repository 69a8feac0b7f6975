package simplewebserver.application.CSS_24;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.A5_9.A5_9_CSRFwithImageSiteA;

public class CSS_24_CSRFwithImageSiteA extends A5_9_CSRFwithImageSiteA {

	public CSS_24_CSRFwithImageSiteA(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		String color = page.params.get("color");
		if (color != null && allowed(null, color)) {
			page.session.put("color", color);
		}
		page.head.append("<style>body { background: " + page.session.getOrDefault("color", "white") + " }</style>");
		super.page(page);
	}
}
