package simplewebserver.application.A7_15;

import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A7_15_insecure extends Lesson {

	private final SecretKeySpec key;
	private final List<String> cards = new ArrayList<>();

	public A7_15_insecure(SimpleWebServer server) {
		super(server);
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		key = new SecretKeySpec(bytes, "AES");
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		if (params.containsKey("card")) {
			Cipher cipher = Cipher.getInstance(transformation());
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] iv = cipher.getIV();
			cards.add((iv == null ? "" : hex(iv)) + hex(cipher.doFinal(params.get("card").getBytes())));
		}
		response.body.append(form("", "card"));
		for (String card : cards) {
			response.body.append(card + "<br>\n");
		}
	}

	protected String transformation() {
		return "AES/ECB/PKCS5Padding";
	}
}
