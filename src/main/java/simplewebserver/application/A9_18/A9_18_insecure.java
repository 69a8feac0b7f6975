package simplewebserver.application.A9_18;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.Lesson;

public class A9_18_insecure extends Lesson {

	public A9_18_insecure(SimpleWebServer server) {
		super(server);
	}
}
