/*
 * Stand-in of org.nanohttpd.protocols.http.NanoHTTPD (nanohttpd 3.0, not served), for the cash
 * register's local HTTP server (outsidetrade.wlan.WlanHttpServer): the same calls, handed on to the
 * served nanohttpd 2.3.1 (fi.iki.elonen.NanoHTTPD), which does the listening and parsing.
 */
package org.nanohttpd.protocols.http;

import org.nanohttpd.protocols.http.response.Response;

import java.io.IOException;

public abstract class NanoHTTPD {

    private final fi.iki.elonen.NanoHTTPD server;

    public NanoHTTPD(int port) {
        this(null, port);
    }

    public NanoHTTPD(String hostname, int port) {
        server = new fi.iki.elonen.NanoHTTPD(hostname, port) {
            @Override
            public fi.iki.elonen.NanoHTTPD.Response serve(fi.iki.elonen.NanoHTTPD.IHTTPSession session) {
                return NanoHTTPD.this.serve(new Session(session)).toServed();
            }
        };
    }

    public abstract Response serve(IHTTPSession session);

    public void start() throws IOException {
        start(fi.iki.elonen.NanoHTTPD.SOCKET_READ_TIMEOUT);
    }

    public void start(int timeout) throws IOException {
        // Starts the listening thread as a non-daemon thread, while nanohttpd's own start(timeout)
        // passes true and makes it a daemon.
        server.start(timeout, false);
    }

    public void stop() {
        server.stop();
    }

    public void closeAllConnections() {
        server.closeAllConnections();
    }

    public final int getListeningPort() {
        return server.getListeningPort();
    }

    public final boolean isAlive() {
        return server.isAlive();
    }

    private static final class Session implements IHTTPSession {
        private final fi.iki.elonen.NanoHTTPD.IHTTPSession session;

        Session(fi.iki.elonen.NanoHTTPD.IHTTPSession session) {
            this.session = session;
        }

        @Override
        public String getUri() {
            return session.getUri();
        }

        @Override
        public java.io.InputStream getInputStream() {
            return session.getInputStream();
        }

        @Override
        public org.nanohttpd.protocols.http.request.Method getMethod() {
            return org.nanohttpd.protocols.http.request.Method.valueOf(session.getMethod().name());
        }

        @Override
        public java.util.Map<String, String> getHeaders() {
            return session.getHeaders();
        }
    }
}
