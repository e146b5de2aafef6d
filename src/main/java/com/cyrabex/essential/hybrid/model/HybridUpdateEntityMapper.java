/*
 * Builds a HybridUpdateEntity from a page message by splitting its uri into scheme, path and
 * query.
 */
package com.cyrabex.essential.hybrid.model;

import android.net.Uri;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the page's message {uri, params}: the uri's scheme and path, and the parameters from
 * "params" and the uri's query.
 */
public class HybridUpdateEntityMapper {

    public static HybridUpdateEntity transfer(JSONObject data) {
        HybridUpdateEntity entity = new HybridUpdateEntity();
        if (data == null) {
            return entity;
        }
        // Takes "uri", else "url", else the empty string, so a message with neither gives an empty
        // path and no scheme.
        String uri = data.optString("uri", data.optString("url"));
        int schemeEnd = uri.indexOf("://");
        if (schemeEnd >= 0) {
            entity.setScheme(uri.substring(0, schemeEnd + 3));
            uri = uri.substring(schemeEnd + 3);
        }
        int queryStart = uri.indexOf('?');
        entity.setPath(queryStart >= 0 ? uri.substring(0, queryStart) : uri);
        JSONObject params = data.optJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
        if (queryStart >= 0) {
            Uri query = Uri.parse("q://q" + uri.substring(queryStart));
            for (String name : query.getQueryParameterNames()) {
                try {
                    // Values already in "params" win over the query: {"title":"Hello"} with
                    // ?title=Hi keeps "Hello".
                    if (!params.has(name)) {
                        params.put(name, query.getQueryParameter(name));
                    }
                } catch (JSONException ignored) {
                    // names are non-null
                }
            }
        }
        entity.setJsonParams(params);
        return entity;
    }
}
