package simplewebserver.application.A8_17;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A8_17_insecure extends Lesson {

	public A8_17_insecure(SimpleWebServer server) {
		super(server);
		users.add("admin", "topsecret");
	}

	protected void page(Page page) throws Exception {
		if (!acceptLogin(page)) {
			return;
		}
		String user = (String) page.session.get("user"), delete = page.params.get("delete");
		if (page.params.containsKey("user")) {
			page.session.put("role", role(user, page.params.get("role")));
		}
		page.body.append(user == null ? getSimpleLoginForm("").replace("</form>", "<input type='hidden' name='role' value='user'></form>")
				: "Logged in as " + escapeHtml(user + " (" + page.session.get("role") + ")") + "<br>\n");
		if (delete != null && "admin".equals(page.session.get("role"))) {
			users.remove(delete);
			page.body.append("Deleted " + escapeHtml(delete));
		} else if (delete != null) {
			page.body.append("Access denied");
		}
	}

	protected String role(String user, String role) {
		return role;
	}
}
