/*
 * Stand-in of the message services (WX /qmm/near/msg/msg_list; O /mchnt/msg/badges, data_list),
 * for the message centre: system messages are held in state "messages", data (statistics)
 * messages in "data_messages", newest first; the badges count those newer than the times sent.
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

    /** Adds a data (statistics) message and returns it. */
    public static Map<String, Object> postData(Backend b, String desc) {
        List<Map<String, Object>> messages = b.state("data_messages", ArrayList::new);
        Map<String, Object> m = new HashMap<>();
        m.put("id", String.valueOf(messages.size() + 1));
        m.put("desc", desc);
        m.put("type", 10);
        m.put("img_url", "");
        m.put("info_url", "");
        m.put("ctime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        messages.add(0, m);
        return m;
    }

    static int newer(List<Map<String, Object>> messages, String key, String since) throws Exception {
        long from = since == null || since.isEmpty() ? 0 : Long.parseLong(since);
        int n = 0;
        for (Map<String, Object> m : messages) {
            long t = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(m.get(key))).getTime() / 1000;
            if (t > from) {
                n++;
            }
        }
        return n;
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/msg/badges", r -> {
            UserRoutes.session(b, r);
            int msg = newer(b.state("messages", ArrayList::new), "timestamp", r.param("msg_time"));
            int data = newer(b.state("data_messages", ArrayList::new), "ctime", r.param("data_time"));
            Map<String, Object> res = new HashMap<>();
            res.put("msg_badges", msg);
            res.put("data_badges", data);
            res.put("total", msg + data);
            return res;
        });
        b.route("/mchnt/msg/data_list", r -> {
            UserRoutes.session(b, r);
            List<Map<String, Object>> messages = b.state("data_messages", ArrayList::new);
            int page = Integer.parseInt(r.param("page") == null ? "0" : r.param("page"));
            int size = Integer.parseInt(r.param("pagesize") == null ? "10" : r.param("pagesize"));
            int from = Math.min(messages.size(), page * size);
            Map<String, Object> res = new HashMap<>();
            res.put("datas", messages.subList(from, Math.min(messages.size(), from + size)));
            return res;
        });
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
