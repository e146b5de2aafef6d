/*
 * Stand-in of the joye urlconnection client, for the clientstat upload: one built request.
 */
package in.joye.urlconnection.client;

import java.util.LinkedHashMap;
import java.util.Map;

import in.joye.urlconnection.mime.TypedFile;

public class Request {
    final String url;
    final String method;
    final RequestType type;
    final Map<String, TypedFile> parts;

    Request(String url, String method, RequestType type, Map<String, TypedFile> parts) {
        this.url = url;
        this.method = method;
        this.type = type;
        this.parts = new LinkedHashMap<>(parts);
    }
}
