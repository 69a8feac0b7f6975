/*
 * Holds one cookie's name and value, plus a changeable Secure flag.
 */
package simplewebserver.cookie;

public class Cookie {

	public final String name;
	public final String value;
	public boolean secure;

	public Cookie(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
