/*
 * Stand-in of org.nanohttpd.protocols.http.response.Response (nanohttpd 3.0, not served), for the
 * cash register's local HTTP server: a fixed-length text answer, handed to the served nanohttpd
 * 2.3.1 as its own Response.
 */
package org.nanohttpd.protocols.http.response;

public class Response {

    private final String mimeType;
    private final String text;

    private Response(String mimeType, String text) {
        this.mimeType = mimeType;
        this.text = text;
    }

    /** A 200 answer of the text, as text/html. */
    public static Response newFixedLengthResponse(String msg) {
        return new Response("text/html", msg);
    }

    public String getText() {
        return text;
    }

    public fi.iki.elonen.NanoHTTPD.Response toServed() {
        return fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(fi.iki.elonen.NanoHTTPD.Response.Status.OK, mimeType, text);
    }
}
