package simplewebserver.application.A1_2;

import simplewebserver.SimpleWebServer;

public class SecureCmdEchoApp extends CmdEchoApp {

	public SecureCmdEchoApp(SimpleWebServer server) {
		super(server);
	}

	protected String echo(String text) throws Exception {
		return escapeHtml(new String(new ProcessBuilder("echo", text).start().getInputStream().readAllBytes()));
	}
}
