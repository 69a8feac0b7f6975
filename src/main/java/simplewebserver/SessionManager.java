package simplewebserver;

import java.util.HashMap;

import simplewebserver.cookie.Cookie;

public class SessionManager {

	private static final HashMap<String, HashMap<String, Object>> sessions = new HashMap<>();

	public static synchronized HashMap<String, Object> getSessionData(Cookie cookie) {
		if (cookie == null) {
			return new HashMap<>();
		}
		return sessions.computeIfAbsent(cookie.value, value -> new HashMap<>());
	}
}
