package simplewebserver.application.A4_8;

import java.nio.file.*;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A4_8_insecure extends Lesson {

	public A4_8_insecure(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		String file = page.params.get("file");
		page.body.append("<a href='?file=README.md'>README.md</a><br>\n");
		if (file != null) {
			page.body.append(allowed(null, file) ? "<pre>" + escapeHtml(Files.readString(Path.of(file))) + "</pre>" : "Access denied");
		}
	}
}
