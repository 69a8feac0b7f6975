package simplewebserver.application.A5_9;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.net.URLEncoder;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A5_9_CSRFwithImageSiteA extends Lesson {

	private String siteB;

	public A5_9_CSRFwithImageSiteA(SimpleWebServer server) {
		super(server);
	}

	public void init(String ip, int port) {
		siteB = "http://" + ip + ":" + port + "/" + name.replaceAll("SiteA.*", "SiteB");
	}

	protected void page(Page page) {
		int balance = (Integer) page.session.getOrDefault("balance", 1000);
		if (page.params.containsKey("to")) {
			if (valid(page)) {
				int amount = Integer.parseInt(page.params.get("amount"));
				page.session.put("balance", balance -= amount);
				page.body.append("Sent " + amount + " to " + escapeHtml(page.params.get("to")) + "<br>\n");
			} else {
				page.body.append("Invalid request<br>\n");
			}
		}
		page.body.append("Balance: " + balance + "<br>\n" + form("to", "amount").replace("<form>", "<form>" + hidden(page)));
		if (siteB != null) {
			page.body.append("<a href='" + siteB + "?target=" + URLEncoder.encode(getServer() + name, UTF_8) + "'>Site B</a>");
		}
	}

	protected boolean valid(Page page) {
		return true;
	}

	protected String hidden(Page page) {
		return "";
	}
}
