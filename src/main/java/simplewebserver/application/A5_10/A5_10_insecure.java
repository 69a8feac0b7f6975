package simplewebserver.application.A5_10;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.A5_9.A5_9_CSRFwithImageSiteANonce;

public class A5_10_insecure extends A5_9_CSRFwithImageSiteANonce {

	private int counter;

	public A5_10_insecure(SimpleWebServer server) {
		super(server);
	}

	protected synchronized String nonce() {
		return String.valueOf(++counter);
	}
}
