/*
 * Collects the parts of an HTTP/1.0 response in public fields. toString renders them as a status
 * line, headers, an empty line and, when any content was added, a complete HTML page.
 */
package simplewebserver.application;

import simplewebserver.cookie.Cookie;
import simplewebserver.cookie.CookieManager;

public class HTTPResponse {
	
	public enum Code {
		OK("200 OK"),
		NOT_FOUND("404 Not Found"),
		FOUND("302 Found");
		
		private final String msg;
		
		Code(final String msg) {
			this.msg = msg;
		}
		
		@Override public String toString() {
			// For example, OK renders as HTTP/1.0 200 OK followed by a newline.
			return "HTTP/1.0 " + msg + "\n";
		}
	};
	
	public HTTPResponse.Code httpCode = Code.OK;
	public Cookie cookie;
	public final StringBuilder httpHeaders = new StringBuilder();
	public String title;
	public final StringBuilder head = new StringBuilder();
	public final StringBuilder body = new StringBuilder();
	
	public HTTPResponse() {}
	
	public HTTPResponse(final Cookie cookie, final String title) {
		this.cookie = cookie;
		this.title = title;
	}
	
	/**
	 * Each call appends another Location header, so two calls leave two of them.
	 */
	public void setRedirect(String url) {
		httpCode = Code.FOUND;
		httpHeaders.append("Location: " + url + "\n");
	}
	
	@Override public String toString() {
		// The Set-Cookie header built from the cookie comes before the headers that callers
		// appended.
		String headers = (cookie == null ? "" : CookieManager.getSetCookieHeader(cookie)) + httpHeaders;
		
		// With an empty head and body, such as a plain redirect, only the status line and headers
		// are produced.
		if (head.length() == 0 && body.length() == 0) {
			return String.format("%s%s\n", httpCode, headers);
		} else {
			return String.format("%s%s\n" +
					"<!DOCTYPE html>\n" +
					"<html>\n" +
					"  <head>\n" +
					"    <title>%s</title>\n" +
					"    %s\n" +
	    	        "  </head>\n" +
	    	        "  <body>\n" +
	    	        "    %s\n" +
	    	        "    %s\n" +
	    	        "  </body>\n" +
	    	        "</html>\n",
	    	        httpCode, headers, title, head, body, ApplicationBase.HTML_FOOTER);
		}
	}
}
