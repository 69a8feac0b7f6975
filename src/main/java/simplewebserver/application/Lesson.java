package simplewebserver.application;

import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.*;

import simplewebserver.*;
import simplewebserver.cookie.Cookie;

/* A lesson answers at /ClassName and writes only its page */
public abstract class Lesson extends ApplicationBase {

	protected static final SecureRandom random = new SecureRandom();
	protected final String name = getClass().getSimpleName();
	protected final StaticUserDB users = new StaticUserDB(new User("alice", "secret"), new User("bob", "hunter2"));

	/* The response a lesson writes, with the request's params and the lesson's session */
	protected static class Page extends HTTPResponse {
		public Map<String, String> params;
		public Map<String, Object> session;
	}

	public Lesson(SimpleWebServer server) {
		super(server);
	}

	public boolean handlesRequest(String host, String path) {
		return path.equals("/" + name);
	}

	public void doApplication(OutputStream responseStream, String host, String path, Cookie cookie, HashMap<String, String> params) throws Exception {
		Page page = new Page();
		page.cookie = cookie;
		page.title = name;
		page.params = params;
		page.session = session(cookie, name);
		page(page);
		responseStream.write(page.toString().getBytes());
	}

	@SuppressWarnings("unchecked")
	protected static Map<String, Object> session(Cookie cookie, String lesson) {
		return (HashMap<String, Object>) SessionManager.getSessionData(cookie).computeIfAbsent(lesson, key -> new HashMap<String, Object>());
	}

	protected void page(Page page) throws Exception {
		login(page);
	}

	protected boolean checkLogin(String user, String password) throws Exception {
		return users.login(user, password);
	}

	/* Keeps the user of the params' login in the session; false, writing Login failed, when it fails */
	protected boolean acceptLogin(Page page) throws Exception {
		String user = page.params.get("user");
		if (user != null && !checkLogin(user, page.params.get("password"))) {
			page.body.append("Login failed");
			return false;
		}
		if (user != null) {
			page.session.put("user", user);
		}
		return true;
	}

	/* Writes the login form, the login or its failure; returns the user logged in */
	protected String login(Page page) throws Exception {
		if (!acceptLogin(page)) {
			return null;
		}
		String user = (String) page.session.get("user");
		page.body.append(user == null ? getSimpleLoginForm("") : "Logged in as " + escapeHtml(user) + "<br>\n");
		return user;
	}

	protected boolean allowed(String user, String value) {
		return true;
	}

	protected String clean(String text) {
		return text;
	}

	protected static String form(String... fields) {
		StringBuilder form = new StringBuilder("<form>");
		for (String field : fields) {
			form.append(field).append(": <input name='").append(field).append("'> ");
		}
		return form.append("<input type='submit'></form>\n").toString();
	}

	protected static String hex(byte[] bytes) {
		return HexFormat.of().formatHex(bytes);
	}

	protected static byte[] random() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		return bytes;
	}
}
