package in.fenmevan.nearbymerchant.push.entity;

import com.cyrabex.essential.utils.SecurityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import in.fenmevan.nearbymerchant.push.common.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A packet of the order websocket signed with the secret key: MD5 of its sorted "k=v" fields
 * (sign left out) joined by '&', followed by the key.
 */
public class SignedRequest extends WSBaseRequest {
    public String apptype;
    public String pkg_type;
    public String sign;

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!"sign".equals(e.getKey())) {
                pairs.add(e.getKey() + "=" + e.getValue().getAsString());
            }
        }
        Collections.sort(pairs);
        return SecurityUtil.getMD5((String.join("&", pairs) + Constant.secret_key).getBytes());
    }
}
