/*
 * Echoes each request back as an HTML page showing the host, the path, a per-session visit counter
 * and the request parameters, escaping each value before writing it. main runs it alone on one
 * server with a key store, taking optional address and port arguments.
 */
package simplewebserver.application;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;

import simplewebserver.SessionManager;
import simplewebserver.SimpleWebServer;
import simplewebserver.cookie.Cookie;
import simplewebserver.cookie.CookieManager;

public class TestApp extends ApplicationBase {

    public TestApp(SimpleWebServer server) {
        super(server);
    }

    @Override
    public boolean handlesRequest(String host, String path) {
        return true;
    }


    @Override
    public void doApplication(OutputStream responseStream, String host, String path, Cookie cookie, HashMap<String, String> params) throws Exception {

        // The session map, looked up by the cookie, is read here and updated below, so the counter
        // carries over between requests sharing that session.
        HashMap<String, Object> properties = SessionManager.getSessionData(cookie);

        responseStream.write("HTTP/1.0 200 OK\n".getBytes());
        if (cookie != null) {
            responseStream.write(CookieManager.getSetCookieHeader(cookie).getBytes());
        }
        responseStream.write("\n".getBytes());
        responseStream.write("<html>\n<head>\n<title>Simple test application</title>\n</head>\n<body>".getBytes());
        responseStream.write(("Host: " + escapeHtml(host) + "<br />Path: " + escapeHtml(path) + "<br />").getBytes());

        // The first visit in a session stores 1, and each later visit stores one more, giving 2
        // and then 3.
        Integer count = (Integer) properties.get("count");
        if (count == null) {
            count = new Integer(1);
        }
        else {
            count = count + 1;
        }
        properties.put("count", count);
        responseStream.write(("Visit count: " + count + "<br />").getBytes());

        responseStream.write("Parameters:<br />".getBytes());
        // Parameters appear in HashMap order, not in the order the client sent them.
        Iterator<String> iter = params.keySet().iterator();
        while (iter.hasNext()) {
            String name = iter.next();
            responseStream.write(("&nbsp;&nbsp;&nbsp;" + escapeHtml(name) + " = " + escapeHtml(params.get(name)) + "<br />").getBytes());
        }

        responseStream.write("\n</body>\n</html>".getBytes());
    }

    public static void main(String[] args) {

        SimpleWebServer server = null;

        // start an HTTPS webserver
        server = new SimpleWebServer();

        server.addApplication(new TestApp(server));

        // A first argument replaces the IP address and a second replaces the port. Without them,
        // the server's own defaults apply.
        if (args.length > 0) {
            server.setIP(args[0]);
        }
        if (args.length > 1) {
            server.setPort(Integer.parseInt(args[1]));
        }

        System.out.println("Starting webserver on https://" + server.getIP() + ":" + server.getPort() + "/");

        try {
            // init loads TLSCert.jks, matching the https URL printed above.
            server.init("TLSCert.jks", "passwordStore", "passwordKey");
            server.start();
            server.join();
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(1);
        } catch (InterruptedException e) {

        }

    }

}
