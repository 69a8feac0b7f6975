package simplewebserver.application.A6_12;

import simplewebserver.SimpleWebServer;

public class A6_12_secure extends A6_12_insecure {

	public A6_12_secure(SimpleWebServer server) {
		super(server);
		users.get("admin").password = hex(random());
		System.out.println(name + ": password of admin is " + users.get("admin").password);
	}
}
