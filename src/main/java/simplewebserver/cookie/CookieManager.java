/*
 * Builds Set-Cookie header lines and reads the session id out of a Cookie request header, making a
 * fresh random id when none is present.
 */
package simplewebserver.cookie;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.regex.*;

public class CookieManager {

	public static final String SESSION_COOKIE = "SESSIONID";
	private static final SecureRandom random = new SecureRandom();

	public static String getSetCookieHeader(Cookie cookie) {
		return "Set-Cookie: " + cookie.name + "=" + cookie.value + (cookie.secure ? "; Secure" : "") + "\n";
	}

	public static Cookie getSessionCookie(String cookieHeader) {
		// String.valueOf turns a null header into the text "null", which cannot match SESSIONID=,
		// so a null header gets a new id.
		Matcher session = Pattern.compile("(^|;)\\s*" + SESSION_COOKIE + "=([^;]*)").matcher(String.valueOf(cookieHeader));
		// The new id is a 128-bit random number in hex; leading zeros are dropped, so it can be
		// shorter than 32 digits.
		return new Cookie(SESSION_COOKIE, session.find() ? session.group(2) : new BigInteger(128, random).toString(16));
	}
}
