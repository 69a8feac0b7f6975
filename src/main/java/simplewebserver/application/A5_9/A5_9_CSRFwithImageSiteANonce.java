package simplewebserver.application.A5_9;

import simplewebserver.SimpleWebServer;

public class A5_9_CSRFwithImageSiteANonce extends A5_9_CSRFwithImageSiteA {

	public A5_9_CSRFwithImageSiteANonce(SimpleWebServer server) {
		super(server);
	}

	protected boolean valid(Page page) {
		return page.params.containsKey("nonce") && page.params.get("nonce").equals(page.session.get("nonce"));
	}

	protected String hidden(Page page) {
		page.session.put("nonce", nonce());
		return "<input type='hidden' name='nonce' value='" + page.session.get("nonce") + "'>";
	}

	protected String nonce() {
		return hex(random());
	}
}
