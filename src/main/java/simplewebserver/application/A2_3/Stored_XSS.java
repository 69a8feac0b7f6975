package simplewebserver.application.A2_3;

import java.util.*;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class Stored_XSS extends Lesson {

	private final List<String> comments = new ArrayList<>();

	public Stored_XSS(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		if (params.containsKey("comment")) {
			comments.add(params.get("comment"));
		}
		response.body.append(form("", "comment"));
		for (String comment : comments) {
			response.body.append("<p>" + clean(comment) + "</p>\n");
		}
	}
}
