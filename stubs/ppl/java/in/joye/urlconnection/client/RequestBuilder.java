/*
 * Stand-in of the joye urlconnection client, for the clientstat upload: collects url, method and
 * multipart parts (a part added again under the same name replaces the earlier one).
 */
package in.joye.urlconnection.client;

import java.util.LinkedHashMap;
import java.util.Map;

import in.joye.urlconnection.mime.TypedFile;

public class RequestBuilder {
    private final String url;
    private final String method;
    private final RequestType type;
    private final Map<String, TypedFile> parts = new LinkedHashMap<>();

    public RequestBuilder(String url, String method, RequestType type) {
        this.url = url;
        this.method = method;
        this.type = type;
    }

    public RequestBuilder addMultiPart(String name, TypedFile file) {
        parts.put(name, file);
        return this;
    }

    public Request build() {
        return new Request(url, method, type, parts);
    }
}
