package simplewebserver.application.A9_19;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.Lesson;

public class A9_19_insecure extends Lesson {

	public A9_19_insecure(SimpleWebServer server) {
		super(server);
	}
}
