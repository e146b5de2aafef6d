/*
 * Turns any request object into a Map by serializing it with Gson and walking the resulting JSON.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有后台请求接口的基类
 */
public class BaseRequest {
    /**
     * Values whose text starts with "{" and ends with "}" are turned into nested maps; all others,
     * including arrays and numbers, are stored as text, e.g. lnglat becomes ["0","0"].
     */
    private Map jsonToMap(String content) throws JSONException {
        Map result = new HashMap();
        JSONObject json = new JSONObject(content);

        Iterator iterator = json.keys();
        String key;
        String value;
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            value = json.get(key).toString();
            if (value.startsWith("{") && value.endsWith("}")) {
                result.put(key, jsonToMap(value));
            } else {
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * 对象装换为Map
     */
    public Map<String, Object> transferToMap() throws JSONException {

        String json = new Gson().toJson(this);
        return jsonToMap(json);
    }
}
