package simplewebserver.application.A6_11;

import java.util.*;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A6_11_insecure extends Lesson {

	public A6_11_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		page.body.append(form("n"));
		if (page.params.containsKey("n")) {
			try {
				int n = Integer.parseInt(page.params.get("n"));
				page.body.append("100 / " + n + " = " + 100 / n);
			} catch (RuntimeException e) {
				page.body.append(error(e));
			}
		}
	}

	protected String error(Exception e) {
		return "<pre>" + e + "\n" + Arrays.toString(e.getStackTrace()) + "</pre>";
	}
}
