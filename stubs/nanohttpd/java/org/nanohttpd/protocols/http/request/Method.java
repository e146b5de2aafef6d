/*
 * Stand-in of org.nanohttpd.protocols.http.request.Method (nanohttpd 3.0, not served), for the cash
 * register's local HTTP server: the request methods, named as in the served nanohttpd 2.3.1.
 */
package org.nanohttpd.protocols.http.request;

public enum Method {
    GET, PUT, POST, DELETE, HEAD, OPTIONS, TRACE, CONNECT, PATCH, PROPFIND, PROPPATCH, MKCOL, MOVE, COPY, LOCK, UNLOCK
}
