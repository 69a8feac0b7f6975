package simplewebserver.application.A5_9;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;

public class A5_9_CSRFwithImageSiteANonce extends A5_9_CSRFwithImageSiteA {

	public A5_9_CSRFwithImageSiteANonce(SimpleWebServer server) {
		super(server);
	}

	@Override protected boolean valid(HashMap<String, Object> session, HashMap<String, String> params) {
		return params.containsKey("nonce") && params.get("nonce").equals(session.get("nonce"));
	}

	@Override protected String hidden(HashMap<String, Object> session) {
		session.put("nonce", nonce());
		return "<input type='hidden' name='nonce' value='" + session.get("nonce") + "'>";
	}

	protected String nonce() {
		return random();
	}
}
