/*
 * Stand-in of the push service's token bind (POST /pushapi/v1/token/bind on the push host, a JSON
 * body; reached over https through TlsFront), for the push channel: issues a new device token, or
 * hands back the one the body carries when this server issued it. State "push.tokens": token ->
 * apptype.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PushRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        Map<String, String> tokens = backend.state("push.tokens", ConcurrentHashMap::new);
        backend.route("/pushapi/v1/token/bind", request -> {
            JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            String apptype = body.has("apptype") ? body.get("apptype").getAsString() : "";
            if (apptype.isEmpty()) {
                throw new Backend.Fail("1001", "missing apptype");
            }
            String token = body.has("device_token") ? body.get("device_token").getAsString() : "";
            if (!tokens.containsKey(token)) {
                token = "dt-" + UUID.randomUUID();
                tokens.put(token, apptype);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("device_token", token);
            return data;
        });
    }
}
