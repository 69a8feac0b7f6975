package simplewebserver.application.A4_8;

import java.nio.file.*;
import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A4_8_insecure extends Lesson {

	public A4_8_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		String file = params.get("file");
		response.body.append("<a href='?file=README.md'>README.md</a><br>\n");
		if (file != null) {
			response.body.append(allowed(null, file) ? "<pre>" + escapeHtml(Files.readString(Path.of(file))) + "</pre>" : "Access denied");
		}
	}
}
