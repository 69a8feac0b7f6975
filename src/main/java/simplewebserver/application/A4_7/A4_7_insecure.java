package simplewebserver.application.A4_7;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A4_7_insecure extends Lesson {

	public A4_7_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		String user = login(page), account = page.params.get("account");
		if (user == null) {
			return;
		}
		page.body.append("<a href='?account=" + user + "'>My account</a><br>\n");
		if (account != null) {
			page.body.append(allowed(user, account) ? "Account of " + escapeHtml(account + ": " + users.get(account)) : "Access denied");
		}
	}
}
