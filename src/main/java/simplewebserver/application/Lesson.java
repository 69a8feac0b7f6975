package simplewebserver.application;

import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.*;

import simplewebserver.*;
import simplewebserver.cookie.Cookie;

/* The base of the lessons: a lesson answers at /ClassName and writes only its page */
public abstract class Lesson extends ApplicationBase {

	protected static final SecureRandom random = new SecureRandom();
	protected final String name = getClass().getSimpleName();
	protected final StaticUserDB users = new StaticUserDB(new User("alice", "secret"), new User("bob", "hunter2"));

	public Lesson(SimpleWebServer server) {
		super(server);
	}

	@Override public boolean handlesRequest(String host, String path) {
		return path.equals("/" + name);
	}

	@Override public void doApplication(OutputStream responseStream, String host, String path, Cookie cookie, HashMap<String, String> params) throws Exception {
		HTTPResponse response = new HTTPResponse(cookie, name);
		page(response, params);
		responseStream.write(response.toString().getBytes());
	}

	/* The session map that the lesson of that name keeps under the cookie's session */
	@SuppressWarnings("unchecked")
	protected static HashMap<String, Object> session(Cookie cookie, String lesson) {
		return (HashMap<String, Object>) SessionManager.getSessionData(cookie).computeIfAbsent(lesson, key -> new HashMap<String, Object>());
	}

	/* The lesson's page; a login unless the lesson writes its own */
	protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		login(response, params);
	}

	protected boolean checkLogin(String user, String password) throws Exception {
		return users.login(user, password);
	}

	/* Logs in with the params user and password, writes the form, the login or its failure; returns the user logged in */
	protected String login(HTTPResponse response, HashMap<String, String> params) throws Exception {
		HashMap<String, Object> session = session(response.cookie, name);
		String user = params.get("user");
		if (user != null) {
			if (!checkLogin(user, params.get("password"))) {
				response.body.append("Login failed");
				return null;
			}
			session.put("user", user);
		}
		user = (String) session.get("user");
		response.body.append(user == null ? getSimpleLoginForm("") : "Logged in as " + escapeHtml(user) + "<br>\n");
		return user;
	}

	/* Whether user may reach value: insecure lessons let everyone, secure ones check */
	protected boolean allowed(String user, String value) {
		return true;
	}

	/* User text as the page uses it: insecure lessons take it as given, secure ones clean it */
	protected String clean(String text) {
		return text;
	}

	/* A form sent by GET to the lesson itself, with hidden inputs and a text field for each name */
	protected static String form(String hidden, String... fields) {
		StringBuilder form = new StringBuilder("<form>").append(hidden);
		for (String field : fields) {
			form.append(field).append(": <input name='").append(field).append("'> ");
		}
		return form.append("<input type='submit'></form>\n").toString();
	}

	protected static String hex(byte[] bytes) {
		return HexFormat.of().formatHex(bytes);
	}

	protected static String random() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		return hex(bytes);
	}
}
