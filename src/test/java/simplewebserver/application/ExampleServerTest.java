/*
 * Starts ExampleServer and TestApp in background threads and checks them end to end over raw
 * sockets. get sends a bare HTTP/1.0 GET with a chosen SESSIONID cookie and returns the whole
 * response, while check and pair build on it to assert on the response text. Server state follows
 * the session id: repeating a cookie letter carries state across calls, as the visit-count check
 * shows.
 */
package simplewebserver.application;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;

import org.junit.*;

import simplewebserver.application.A27.ManInTheMiddle;

public class ExampleServerTest {

	static final String A = "http://127.0.0.1:8080/", B = "http://127.0.0.1:8081/", TEST_APP = "https://127.0.0.1:8443/p";

	/**
	 * Polls up to 100 times, 200 ms apart (about 20 s), until both the port 8889 endpoint and
	 * TestApp answer; if they never answer, it still returns without failing.
	 */
	@BeforeClass public static void start() throws Exception {
		new Thread(() -> ExampleServer.main(new String[0])).start();
		new Thread(() -> TestApp.main(new String[0])).start();
		for (int i = 0; i < 100; i++) {
			try {
				get("https://127.0.0.1:8889/", "w");
				get(TEST_APP, "w");
				return;
			} catch (IOException e) {
				Thread.sleep(200);
			}
		}
	}

	static String get(String url, String cookie) throws Exception {
		URL target = new URL(url);
		// https URLs get a TLS socket from ManInTheMiddle's socket factory, and other URLs get a
		// plain socket.
		try (Socket socket = url.startsWith("https") ? ManInTheMiddle.trustingSocketFactory().createSocket(target.getHost(), target.getPort())
				: new Socket(target.getHost(), target.getPort())) {
			// HTTP/1.0 without keep-alive lets readAllBytes finish when the server closes the
			// connection.
			socket.getOutputStream().write(("GET " + target.getFile() + " HTTP/1.0\nHost: " + target.getHost() + "\nCookie: SESSIONID=" + cookie + "\n\n").getBytes());
			return new String(socket.getInputStream().readAllBytes());
		}
	}

	static String check(String request, String cookie, String text) throws Exception {
		String answer = get(A + request, cookie);
		assertTrue(answer, answer.contains(text));
		return answer;
	}

	/* Sends the queries to LESSON_insecure and LESSON_secure, checks the last answers */
	static void pair(String lesson, String insecure, String secure, String... queries) throws Exception {
		// Both variants use session cookie p and run the same queries, and earlier answers are
		// discarded. With no queries, answer stays null and the assertion throws
		// NullPointerException.
		for (String variant : new String[] {"_insecure", "_secure"}) {
			String answer = null;
			for (String query : queries) {
				answer = get(A + lesson + variant + query, "p");
			}
			assertTrue(answer, answer.contains(variant.equals("_insecure") ? insecure : secure));
		}
	}

	static String src(String answer) {
		return answer.split("src=\"")[1].split("\"")[0];
	}

	@Test public void serverAndLogin() throws Exception {
		check("nothing", "n", "404 Not Found");
		check("A3_25_insecure?user=alice&password=wrong", "n", "Login failed");
		check("A3_25_insecure?user=alice&password=", "n", "Login failed");
		get(TEST_APP, "q");
		// %20%26 decodes to " &", so the echo must show &amp;. The second visit with cookie q
		// counts 2, while fresh cookie r counts 1.
		String answer = get(TEST_APP + "?a=x%20%26y", "q");
		assertTrue(answer, answer.contains("Path: /p<br />Visit count: 2") && answer.contains("a = x &amp;y"));
		assertTrue(get(TEST_APP, "r").contains("Visit count: 1"));
	}

	@Test public void injectionAndXss() throws Exception {
		check("SQLAppVulnerable?user=alice&password=%25", "s", "Logged in as alice");
		check("SQLAppSecure?user=bob&password=%25", "s", "Login failed");
		check("CmdEchoApp?text=hi;id", "s", "uid=");
		check("SecureCmdEchoApp?text=hi;id", "s", "<pre>hi;id\n</pre>");
		get(A + "Stored_XSS?comment=%3Cb%3Ex", "x");
		check("Stored_XSS", "y", "<b>x");
		check("Stored_XSS_secure?comment=%3Cb%3Ex", "x", "&lt;b&gt;x");
		pair("A2_4", "Hello <b>", "Hello &lt;b&gt;", "?name=%3Cb%3E");
	}

	@Test public void sessionsAndReferences() throws Exception {
		check("A3_5_insecure?user=alice&password=secret", "h", "Location: ?auth=616c696365");
		pair("A3_5", "Logged in as bob", "<h3>Login", "?auth=626f62");
		pair("A3_6", "Logged in as alice", "<h3>Login", "?user=alice&password=secret", "?logout=1", "");
		String wrong = "?user=bob&password=x";
		// Three wrong passwords come before the right one: the secure variant should report
		// Account locked, and the insecure one should log bob in.
		pair("A3_25", "Logged in as bob", "Account locked", wrong, wrong, wrong, "?user=bob&password=hunter2");
		pair("A4_7", "Account of bob: User { username: bob, password: hunter2 }", "Access denied", "?user=alice&password=secret&account=bob");
		pair("A4_8", "root:", "Access denied", "?file=/etc/passwd");
	}

	@Test public void csrf() throws Exception {
		for (String site : new String[] {"A5_9_CSRFwithImageSiteA", "A5_9_CSRFwithImageSiteANonce"}) {
			// Site A should link to site B with itself as a URL-encoded target. The src that B
			// returns is then fetched with A's session v, as a browser loading B's image would.
			check(site, "v", "A5_9_CSRFwithImageSiteB?target=" + URLEncoder.encode(A + site, "UTF-8"));
			get(src(get(B + "A5_9_CSRFwithImageSiteB?target=" + A + site, "b")), "v");
		}
		check("A5_9_CSRFwithImageSiteA", "v", "Balance: 900");
		check("A5_9_CSRFwithImageSiteANonce", "v", "Balance: 1000");
		// Reads the nonce from value='…' and adds one, so value='41' gives 42. Only the insecure
		// variant is expected to accept this predicted value.
		int nonce = Integer.parseInt(check("A5_10_insecure", "m", "nonce").split("value='")[1].split("'")[0]) + 1;
		check("A5_10_secure", "m", "nonce");
		pair("A5_10", "Sent 100 to mallory", "Invalid request", "", "?to=mallory&amount=100&nonce=" + nonce);
	}

	@Test public void configurationAndCrypto() throws Exception {
		pair("A6_11", "NumberFormatException", "Invalid number", "?n=abc");
		pair("A6_12", "Logged in as admin", "Login failed", "?user=admin&password=admin");
		check("A7_13_insecure?user=carol&password=pw", "k", "password: pw }");
		assertFalse(check("A7_13_secure?user=carol&password=pw", "k", "carol").contains("pw }"));
		get(A + "A7_14_insecure?user=carol&password=secret", "k");
		// Splitting on the hash gives 3 pieces when it occurs twice inside the text, so carol and
		// dave, who share one password, must show the same stored value.
		assertEquals(3, get(A + "A7_14_insecure?user=dave&password=secret", "k").split("5eb65d433a752f20d1da4eb86c784c8a").length);
		assertFalse(check("A7_14_secure?user=dave&password=secret", "k", "dave").contains("5ebe2294"));
		for (String lesson : new String[] {"A7_15_insecure", "A7_15_secure"}) {
			get(A + lesson + "?card=4111", "k");
			// first is the first line after the form. It appears twice only if both submissions of
			// 4111 are stored as the same text, which is expected of the insecure variant alone.
			String answer = get(A + lesson + "?card=4111", "k"), first = answer.split("</form>\n")[1].split("<br>")[0];
			assertEquals(lesson, lesson.endsWith("insecure"), answer.indexOf(first) != answer.lastIndexOf(first));
		}
	}

	@Test public void accessAndTransport() throws Exception {
		pair("A8_16", "Admin area", "Access denied", "?admin=1");
		pair("A8_17", "Deleted bob", "Access denied", "?user=alice&password=secret&role=admin&delete=bob");
		pair("A9_18", "Logged in as alice", "Use HTTPS", "?user=alice&password=secret");
		check("A9_19_secure?user=alice&password=secret", "z", "SESSIONID=z; Secure");
		check("A9_19_insecure?user=bob&password=hunter2", "y", "SESSIONID=y\n");
		check("A9_19_mitm", "z", "Captured session of alice");
		check("A9_19_mitm", "y", "Captured session of bob");
		// System.out is swapped out around the request so the test can see that the in-process
		// port 8889 server printed the password; it is restored before asserting.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		String answer = get("https://127.0.0.1:8889/A9_19_insecure?user=alice&password=secret", "i");
		System.setOut(console);
		assertTrue(answer.contains("Logged in as alice") && printed.toString().contains("password=secret"));
	}

	@Test public void redirectsAndHeaders() throws Exception {
		pair("A10_20", "Location: //evil.test/", "Invalid redirect", "?url=//evil.test/");
		pair("A10_21", "User { username: alice", "Invalid page", "?page=admin");
		// %0A is a newline: the insecure variant should echo it and split the header, and the
		// secure one should drop it.
		pair("A23", "lang=en\nX: 1\n", "lang=enX: 1\n", "?lang=en%0AX:%201");
		// Takes the frame src from site B's page and checks that its style loads site A's transfer
		// URL as a background image; the SiteA_Secure frame should give a white background.
		String frame = src(get(B + "CSS_24_CSRFwithImageSiteB?target=" + A + "CSS_24_CSRFwithImageSiteA", "b"));
		assertTrue(get(frame, "c").contains("background: red;background-image:url(" + A + "CSS_24_CSRFwithImageSiteA?to=mallory&amount=100)"));
		assertTrue(get(frame.replace("SiteA", "SiteA_Secure"), "c").contains("background: white"));
	}
}
