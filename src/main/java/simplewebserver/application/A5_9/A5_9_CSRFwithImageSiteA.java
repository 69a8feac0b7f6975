package simplewebserver.application.A5_9;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.net.URLEncoder;
import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A5_9_CSRFwithImageSiteA extends Lesson {

	private String siteB;

	public A5_9_CSRFwithImageSiteA(SimpleWebServer server) {
		super(server);
	}

	/* Names the server of the attacker's site B */
	public void init(String ip, int port) {
		siteB = "http://" + ip + ":" + port + "/" + name.replaceAll("SiteA.*", "SiteB");
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		HashMap<String, Object> session = session(response.cookie, name);
		int balance = (Integer) session.getOrDefault("balance", 1000);
		if (params.containsKey("to")) {
			if (valid(session, params)) {
				int amount = Integer.parseInt(params.get("amount"));
				session.put("balance", balance -= amount);
				response.body.append("Sent " + amount + " to " + escapeHtml(params.get("to")) + "<br>\n");
			} else {
				response.body.append("Invalid request<br>\n");
			}
		}
		response.body.append("Balance: " + balance + "<br>\n" + form(hidden(session), "to", "amount"));
		if (siteB != null) {
			response.body.append("<a href='" + siteB + "?target=" + URLEncoder.encode(getServer() + name, UTF_8) + "'>Site B</a>");
		}
	}

	protected boolean valid(HashMap<String, Object> session, HashMap<String, String> params) {
		return true;
	}

	/* Hidden form fields that a valid request sends back */
	protected String hidden(HashMap<String, Object> session) {
		return "";
	}
}
