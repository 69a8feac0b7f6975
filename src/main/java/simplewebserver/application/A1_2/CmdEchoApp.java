package simplewebserver.application.A1_2;

import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class CmdEchoApp extends Lesson {

	public CmdEchoApp(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		response.body.append(form("", "text"));
		if (params.containsKey("text")) {
			response.body.append("<pre>" + echo(params.get("text")) + "</pre>");
		}
	}

	protected String echo(String text) throws Exception {
		return new String(new ProcessBuilder("/bin/sh", "-c", "echo " + text).redirectErrorStream(true).start().getInputStream().readAllBytes());
	}
}
