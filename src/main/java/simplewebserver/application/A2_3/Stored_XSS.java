package simplewebserver.application.A2_3;

import java.util.*;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class Stored_XSS extends Lesson {

	private final List<String> comments = new ArrayList<>();

	public Stored_XSS(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) {
		if (page.params.containsKey("comment")) {
			comments.add(page.params.get("comment"));
		}
		page.body.append(form("comment"));
		for (String comment : comments) {
			page.body.append("<p>" + clean(comment) + "</p>\n");
		}
	}
}
