package simplewebserver.application.A6_12;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.Lesson;

public class A6_12_insecure extends Lesson {

	public A6_12_insecure(SimpleWebServer server) {
		super(server);
		users.add("admin", "admin");
	}
}
