package simplewebserver.application.A1_2;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class CmdEchoApp extends Lesson {

	public CmdEchoApp(SimpleWebServer server) {
		super(server);
	}

	protected void page(Page page) throws Exception {
		page.body.append(form("text"));
		if (page.params.containsKey("text")) {
			page.body.append("<pre>" + echo(page.params.get("text")) + "</pre>");
		}
	}

	protected String echo(String text) throws Exception {
		return new String(new ProcessBuilder("/bin/sh", "-c", "echo " + text).redirectErrorStream(true).start().getInputStream().readAllBytes());
	}
}
