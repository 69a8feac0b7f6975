package simplewebserver.application.A3_25;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.Lesson;

public class A3_25_insecure extends Lesson {

	public A3_25_insecure(SimpleWebServer server) {
		super(server);
	}
}
