package simplewebserver.application.A3_25;

import java.util.*;

import simplewebserver.SimpleWebServer;

public class A3_25_secure extends A3_25_insecure {

	private final HashMap<String, Integer> failures = new HashMap<>();

	public A3_25_secure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		if (failures.getOrDefault(page.params.get("user"), 0) >= 3) {
			page.body.append("Account locked");
		} else {
			super.page(page);
		}
	}

	protected boolean checkLogin(String user, String password) throws Exception {
		boolean success = super.checkLogin(user, password);
		if (!success) {
			failures.merge(user, 1, Integer::sum);
		}
		return success;
	}
}
