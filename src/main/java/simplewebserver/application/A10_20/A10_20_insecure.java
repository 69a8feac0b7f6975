package simplewebserver.application.A10_20;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A10_20_insecure extends Lesson {

	public A10_20_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		String url = page.params.get("url");
		if (url == null) {
			page.body.append(form("url"));
		} else if (allowed(null, url)) {
			page.setRedirect(url);
		} else {
			page.body.append("Invalid redirect");
		}
	}
}
