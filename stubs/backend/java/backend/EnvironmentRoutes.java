/*
 * Stand-in of the environment service (O /mchnt/user/v1/tabs, /mchnt/tool/sysdt), for the tab
 * shell: the tabs are the starting data in state "tabs", which a run may replace.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EnvironmentRoutes implements Backend.Routes {

    static Map<String, Object> tab(String name, String link) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("name", name);
        t.put("link", link);
        t.put("icon", "");
        t.put("icon_selected", "");
        t.put("color", "#999999");
        t.put("color_selected", "#FF8100");
        return t;
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/user/v1/tabs", r -> {
            UserRoutes.session(b, r);
            List<Map<String, Object>> tabs = b.state("tabs", () -> {
                List<Map<String, Object>> l = new ArrayList<>();
                l.add(tab("Home", "nearmcht://view-home-module"));
                l.add(tab("Services", "nearmcht://view-more-module"));
                l.add(tab("Messages", "nearmcht://view-message-module"));
                l.add(tab("Me", "nearmcht://view-mine-module"));
                return l;
            });
            Map<String, Object> res = new HashMap<>();
            res.put("tabs", tabs);
            return res;
        });
        b.route("/mchnt/tool/sysdt", r -> {
            Map<String, Object> res = new HashMap<>();
            res.put("sysdt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            return res;
        });
    }
}
