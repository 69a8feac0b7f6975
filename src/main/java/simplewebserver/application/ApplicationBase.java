/*
 * Provides the base type for request handlers, along with static helpers that write raw HTTP/1.0
 * responses to an output stream. A subclass answers handlesRequest for a host and path, and when
 * it is chosen it writes its whole response in doApplication. Helpers must be called in wire
 * order. First comes a status helper such as sendOK or redirect, which ends the header block with
 * an empty line. Body pieces such as printHTMLHeader, page content and printHTMLFooter follow.
 */
package simplewebserver.application;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import simplewebserver.SimpleWebServer;
import simplewebserver.cookie.Cookie;

public abstract class ApplicationBase {

    /**
     * Ends every page finished by printHTMLFooter or by HTTPResponse, with a link that steps back
     * in the browser history.
     */
    public static final String HTML_FOOTER = "<br /><a href=\"javascript:history.go(-1);\">Go back</a>";

    private SimpleWebServer server = null;

    public ApplicationBase(SimpleWebServer server) {
        this.server = server;
    }


    /*
    Extensions of this class must implement handlesRequest and doApplication
     */
    public abstract void doApplication(OutputStream responseStream, String host, String path, Cookie cookie, HashMap<String, String> params) throws Exception;
    public abstract boolean handlesRequest(String host, String path);

    /*
    Extensions of this class may use this method to access the server
     */
    protected SimpleWebServer getServer() {
        return server;
    }


    /*
    Some utility functions for quicker responses
     */
    public static void sendOK(OutputStream responseStream) throws IOException {
        // Headers end with a bare newline. The second write emits the empty line that closes the
        // header block, so anything written afterwards is body.
        responseStream.write("HTTP/1.0 200 OK\n".getBytes());
        responseStream.write("\n".getBytes());
    }

    public static void sendOK(OutputStream responseStream, String additionalHeaders) throws IOException {
        responseStream.write("HTTP/1.0 200 OK\n".getBytes());
        // additionalHeaders is written unchanged, so each header in it must already end with a
        // newline.
        responseStream.write(additionalHeaders.getBytes());
        responseStream.write("\n".getBytes());
    }

    public static void send404(OutputStream responseStream) throws IOException {
        // Writes the status, the headers and a short plain-text body in one go.
        responseStream.write("HTTP/1.0 404 Not Found\n".getBytes());
        responseStream.write("Content-Type: text/plain\n\n".getBytes());
        responseStream.write("File does not exist.".getBytes());
    }

    public static void printHTMLHeader(OutputStream responseStream, String title) throws IOException {
        responseStream.write(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "\t<head>\n" +
                "\t\t<title>%s</title>\n" +
                "\t</head>\n" +
                "\t<body>\n", title).getBytes());
    }

    public static void printHTMLFooter(OutputStream responseStream) throws IOException {
        responseStream.write(HTML_FOOTER.getBytes());
        responseStream.write(("\n" +
                "</body>\n" +
                "</html>").getBytes());
    }

    /**
     * Writes only an HTML page whose meta refresh loads url after two seconds. It sends no status
     * line, so a status helper must come first.
     */
    public static void printHTMLRedirect(OutputStream responseStream, String url) throws IOException {
        responseStream.write(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "  <head>\n" +
                "    <meta HTTP-EQUIV=\"REFRESH\" content=\"2; url=%s\">" +
                "  </head>\n" +
                "</html>\n", url).getBytes());
    }

    public static void redirect(OutputStream responseStream, String url) throws IOException {
        // Unlike printHTMLRedirect, this is a header-only 302 answer: a Location header and an
        // empty line, with no body.
        responseStream.write("HTTP/1.0 302 FOUND\n".getBytes());
        responseStream.write(("Location: " + url + "\n").getBytes());
        responseStream.write("\n".getBytes());
    }

    public static void printHTMLHeaderOK(OutputStream responseStream, String title) throws IOException {
        sendOK(responseStream);
        printHTMLHeader(responseStream, title);
    }

    public static void printHTMLHeaderOK(OutputStream responseStream, String title, String additionalHeaders) throws IOException {
        sendOK(responseStream, additionalHeaders);
        printHTMLHeader(responseStream, title);
    }

    public static void printSimpleLoginForm(OutputStream responseStream) throws IOException {
        printSimpleLoginForm(responseStream, "");
    }

    public static void printSimpleLoginForm(OutputStream responseStream, String action) throws IOException {
        responseStream.write(getSimpleLoginForm(action).getBytes());
    }

    /**
     * Builds a GET form that submits user, password and submit fields. With the empty action used
     * by the one-argument overload, the browser submits to the current page URL.
     */
    protected static String getSimpleLoginForm(String action) {
        return String.format("<h3>Login</h3>\n" +
                "  <form method=\"get\" action=\"%s\">\n" +
                "    <table>\n" +
                "      <tr><td>Username:</td><td><input type='text' name='user' /></td></tr>\n" +
                "      <tr><td>Password:</td><td><input type='password' name='password' /></td></tr>\n" +
                "      <tr><td></td><td><input type='submit' name='submit' value='Login' /></td></tr>\n" +
                "    </table>\n" +
                "  </form>\n" , action);
    }
    
    /**
     * Turns each pair of hex digits into one byte, high digit first; for example "4a" gives (4 <<
     * 4) + 10 = 74. The input needs an even length, because an odd one makes charAt(idx + 1) run
     * past the end and throw.
     */
    public static String stringFromHex(String hex) {
        byte[] decoded = new byte[hex.length() / 2];
        for (int idx = 0; idx < hex.length(); idx += 2)
            decoded[idx / 2] = (byte) ((Character.digit(hex.charAt(idx), 16) << 4) + Character.digit(hex.charAt(idx + 1), 16));
        return new String(decoded);
    }

    protected static String escapeHtml(String text) {
        // A null input yields the text null rather than an exception.
        if (text == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Replaces the five characters that have special meaning in HTML text and quoted
            // attributes, so a<b becomes a&lt;b.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
