/*
 * Stand-in of the app-init service (INIT /init) for the start and the update check: answers the
 * server time, the start page, the sign-up and reset-password links, and an update when one was
 * published into state "app_update" (a map of the AndroidUpdate fields).
 */
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class InitRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
        b.route("/init", r -> {
            r.require("mode");
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> base = new HashMap<>();
            base.put("timestamp", System.currentTimeMillis() / 1000);
            data.put("base", base);
            Map<String, Object> extra = new LinkedHashMap<>();
            Map<String, String> startPage = b.state("start_page", HashMap::new);
            if (!startPage.isEmpty()) {
                extra.put("start_page", Backend.GSON.toJson(startPage));
            }
            extra.put("signup_link", b.url() + "/near/signup.html");
            extra.put("resetpwd_link", b.url() + "/near/reset-pwd.html");
            data.put("extra", extra);
            Object update = b.state.get("app_update");
            if (update != null) {
                data.put("update_info", update);
            }
            return data;
        });
    }
}
