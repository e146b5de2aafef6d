/*
 * Stand-in of the message service (WX /qmm/near/msg/msg_list), for the message centre: the
 * system messages are held in state "messages" (newest first) and paged by offset.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageRoutes implements Backend.Routes {

    /** Adds a system message (as a push would) and returns it. */
    public static Map<String, Object> post(Backend b, String title, String content) {
        List<Map<String, Object>> messages = b.state("messages", ArrayList::new);
        Map<String, Object> m = new HashMap<>();
        m.put("msg_id", String.valueOf(messages.size() + 1));
        m.put("title", title);
        m.put("content", content);
        m.put("msg_type", 1);
        m.put("actiontype", 0);
        m.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        messages.add(0, m);
        return m;
    }

    @Override
    public void register(Backend b) {
        b.route("/qmm/near/msg/msg_list", r -> {
            UserRoutes.session(b, r);
            List<Map<String, Object>> messages = b.state("messages", ArrayList::new);
            int offset = Integer.parseInt(r.param("offset") == null ? "0" : r.param("offset"));
            int size = Integer.parseInt(r.param("pagesize") == null ? "10" : r.param("pagesize"));
            int from = Math.min(messages.size(), offset);
            Map<String, Object> res = new HashMap<>();
            res.put("messages", messages.subList(from, Math.min(messages.size(), from + size)));
            res.put("new_msg_count", messages.size());
            return res;
        });
    }
}
