package simplewebserver.application.A6_11;

import java.io.*;
import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.*;

public class A6_11_insecure extends Lesson {

	public A6_11_insecure(SimpleWebServer server) {
		super(server);
	}

	@Override protected void page(HTTPResponse response, HashMap<String, String> params) throws Exception {
		response.body.append(form("", "n"));
		if (params.containsKey("n")) {
			try {
				int n = Integer.parseInt(params.get("n"));
				response.body.append("100 / " + n + " = " + 100 / n);
			} catch (RuntimeException e) {
				response.body.append(error(e));
			}
		}
	}

	protected String error(Exception e) {
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		return "<pre>" + trace + "</pre>";
	}
}
