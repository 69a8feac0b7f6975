package simplewebserver.application.A8_17;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A8_17_insecure extends Lesson {

	public A8_17_insecure(SimpleWebServer server) {
		super(server);
		users.add("admin", "topsecret");
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		HashMap<String, Object> session = session(response.cookie, name);
		String user = params.get("user"), delete = params.get("delete");
		if (user != null) {
			if (!checkLogin(user, params.get("password"))) {
				response.body.append("Login failed");
				return;
			}
			session.put("user", user);
			session.put("role", role(user, params.get("role")));
		}
		user = (String) session.get("user");
		response.body.append(user == null ? getSimpleLoginForm("").replace("</form>", "<input type='hidden' name='role' value='user'></form>")
				: "Logged in as " + escapeHtml(user + " (" + session.get("role") + ")") + "<br>\n");
		if (delete != null && "admin".equals(session.get("role"))) {
			users.remove(delete);
			response.body.append("Deleted " + escapeHtml(delete));
		} else if (delete != null) {
			response.body.append("Access denied");
		}
	}

	/* The role a user gets at login */
	protected String role(String user, String role) {
		return role;
	}
}
