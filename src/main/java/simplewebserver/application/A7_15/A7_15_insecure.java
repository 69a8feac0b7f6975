package simplewebserver.application.A7_15;

import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A7_15_insecure extends Lesson {

	private final SecretKeySpec key = new SecretKeySpec(random(), "AES");
	private final List<String> cards = new ArrayList<>();

	public A7_15_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		if (page.params.containsKey("card")) {
			Cipher cipher = Cipher.getInstance(transformation());
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] iv = cipher.getIV();
			cards.add((iv == null ? "" : hex(iv)) + hex(cipher.doFinal(page.params.get("card").getBytes())));
		}
		page.body.append(form("card"));
		for (String card : cards) {
			page.body.append(card + "<br>\n");
		}
	}

	protected String transformation() {
		return "AES/ECB/PKCS5Padding";
	}
}
