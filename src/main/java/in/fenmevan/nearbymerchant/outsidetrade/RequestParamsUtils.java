/*
 * Builds a canonical text form of a parameter map. The keys are sorted, then written as key=value
 * pairs joined by commas inside braces. String values are put in single quotes, except under the
 * key amt. For example, keys [b, amt] with b="x" and amt=5 give "{amt=5,b='x'}". A null or empty
 * key list gives "".
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RequestParamsUtils {

    public static String getSortParam(List<String> keys,HashMap<String, Object> content){
        String param = "";

        if (keys == null) return param;
        // This sorts the caller's own list in place.
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            if (i == 0)
                param += "{";
            String key = keys.get(i);
            Object value = content.get(key);
            if (key.equals("amt")) {
                param += key + "=" + value;
            } else {
                if (value instanceof String) {
                    param += key + "=" + "'" + value + "'";
                } else {
                    param += key + "=" + value;
                }
            }
            if (i == keys.size() - 1) {
                param = param + "}";
            } else {
                param = param + ",";
            }
        }
        return param;
    }
}
