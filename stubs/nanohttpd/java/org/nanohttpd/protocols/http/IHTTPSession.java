/*
 * Stand-in of org.nanohttpd.protocols.http.IHTTPSession (nanohttpd 3.0, not served), for the cash
 * register's local HTTP server: one request as the served nanohttpd 2.3.1 parsed it.
 */
package org.nanohttpd.protocols.http;

import org.nanohttpd.protocols.http.request.Method;

import java.io.InputStream;
import java.util.Map;

public interface IHTTPSession {

    String getUri();

    InputStream getInputStream();

    Method getMethod();

    Map<String, String> getHeaders();
}
