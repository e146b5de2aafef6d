package com.cyrabex.essential.hybrid.entity;

import org.json.JSONObject;

/**
 * One message of the page to native code, from a uri "scheme://path?query" and its parameters:
 * the scheme picks the kind (native action, offline API, page parameters), the path the action or
 * the API path.
 */
public class HybridUpdateEntity {

    private String scheme;
    private String path;
    private JSONObject jsonParams = new JSONObject();

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JSONObject getJsonParams() {
        return jsonParams;
    }

    public void setJsonParams(JSONObject jsonParams) {
        this.jsonParams = jsonParams == null ? new JSONObject() : jsonParams;
    }

    /** The native action: the "action" parameter, or the path. */
    public String getAction() {
        return jsonParams.optString("action", path);
    }

    public String getTitle() {
        return jsonParams.optString("title");
    }

    public String getContent() {
        return jsonParams.optString("content");
    }

    public String getUrl() {
        return jsonParams.optString("url");
    }

    /** The HTTP method of an offline API call, GET unless given. */
    public String getMethod() {
        return jsonParams.optString("method", "GET");
    }

    /** The query or form data of an offline API call. */
    public JSONObject getData() {
        JSONObject data = jsonParams.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }
}
