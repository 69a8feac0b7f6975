package simplewebserver.cookie;

import java.math.BigInteger;
import java.security.SecureRandom;

public class CookieManager {

	public static final String SESSION_COOKIE = "SESSIONID";
	private static final SecureRandom random = new SecureRandom();

	public static String getSetCookieHeader(Cookie cookie) {
		return "Set-Cookie: " + cookie.name + "=" + cookie.value + (cookie.secure ? "; Secure" : "") + "\n";
	}

	/* The session cookie named in a request's Cookie header, or a new one */
	public static Cookie getSessionCookie(String cookieHeader) {
		if (cookieHeader != null) {
			for (String pair : cookieHeader.split(";")) {
				String[] nameValue = pair.trim().split("=", 2);
				if (nameValue[0].equals(SESSION_COOKIE) && nameValue.length > 1) {
					return new Cookie(SESSION_COOKIE, nameValue[1]);
				}
			}
		}
		return new Cookie(SESSION_COOKIE, new BigInteger(128, random).toString(16));
	}
}
