/*
 * Stand-in of the merchant backend's member service (O /mchnt/member/*, less the paid service's
 * own /mchnt/member/service/* routes, which are in RechargeRoutes), for the member card, member
 * list, member right and exchange features: holds the shop's members, its point card activities, its
 * member right and the exchange codes members earned; a code is redeemed once only.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemberRoutes implements Backend.Routes {

    /** The shop's members (starting data). */
    public static List<Map<String, Object>> members(Backend b) {
        return b.state("mkt.members", () -> new ArrayList<>(Arrays.asList(
                member("c1001", "Alice", 2, "13800000001", 5, 12500, RechargeRoutes.format(new Date())),
                member("c1002", "Bob", 1, "13800000002", 2, 4000, RechargeRoutes.format(RechargeRoutes.addDays(new Date(), -3))))));
    }

    private static Map<String, Object> member(String id, String nickname, int gender, String mobile, int num, long txamt, String last) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customer_id", id);
        m.put("userid", id);
        m.put("nickname", nickname);
        m.put("avatar", "");
        m.put("gender", gender);
        m.put("mobile", mobile);
        m.put("name", nickname);
        m.put("birthday", "");
        m.put("num", num);
        m.put("txamt", txamt);
        m.put("per_txamt", num == 0 ? 0 : txamt / num);
        m.put("last_txdtm", last);
        m.put("tag", new ArrayList<String>());
        m.put("points", 0);
        return m;
    }

    /** The point card activities created, newest last. */
    public static List<Map<String, Object>> acts(Backend b) {
        return b.state("mkt.acts", ArrayList::new);
    }

    /** Exchange codes earned by members: code -> {customer_id, used, exchange_time}. */
    public static Map<String, Map<String, Object>> exchangeCodes(Backend b) {
        return b.state("mkt.exchangeCodes", LinkedHashMap::new);
    }

    /**
     * A test's own call: a member collected all the points of the running card activity and was
     * given an exchange code to show at the counter.
     */
    public static String issueExchangeCode(Backend b, String customerId) {
        Map<String, Object> act = current(b);
        if (act == null) {
            throw new IllegalStateException("no card activity");
        }
        String code = String.valueOf(100000 + exchangeCodes(b).size() + 1);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("customer_id", customerId);
        c.put("activity_id", act.get("id"));
        c.put("used", false);
        exchangeCodes(b).put(code, c);
        for (Map<String, Object> m : members(b)) {
            if (m.get("customer_id").equals(customerId)) {
                m.put("points", ((Number) m.get("points")).intValue() + Integer.parseInt(String.valueOf(act.get("exchange_pt"))));
            }
        }
        return code;
    }

    static Map<String, Object> current(Backend b) {
        List<Map<String, Object>> acts = acts(b);
        for (int i = acts.size() - 1; i >= 0; i--) {
            if (!Integer.valueOf(2).equals(acts.get(i).get("state"))) {
                return acts.get(i);
            }
        }
        return acts.isEmpty() ? null : acts.get(acts.size() - 1);
    }

    static Map<String, Object> findMember(Backend b, String id) {
        for (Map<String, Object> m : members(b)) {
            if (m.get("customer_id").equals(id)) {
                return m;
            }
        }
        throw new Backend.Fail("1300", "no such member");
    }

    /** Fills an activity from the form the app sends for a new or changed card. */
    private static void fillAct(Map<String, Object> act, Backend.Request r) {
        act.put("obtain_amt", r.require("min_point"));
        act.put("obtain_limit", "0".equals(r.require("rule_status")) ? "0" : "1");
        act.put("goods_name", r.require("min_point_money"));
        act.put("goods_amt", r.require("pointstage_num"));
        act.put("start_time", r.require("pointstage_str") + " 00:00:00");
        act.put("expire_time", r.require("pointstage_list") + " 23:59:59");
    }

    /** The slice of a list that a page request asks for; see register. */
    static <T> List<T> page(List<T> all, Backend.Request r, String pageKey, String sizeKey) {
        int page = parse(r.param(pageKey), 0);
        int size = parse(r.param(sizeKey), 10);
        int from = Math.min(all.size(), page * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int parse(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/member/card/info", r -> {
            Map<String, Object> pay = RechargeRoutes.payState(b);
            Map<String, Object> info = new LinkedHashMap<>();
            int status = (Integer) pay.get("status");
            info.put("status", status == RechargeRoutes.STATUS_NONE ? "0" : String.valueOf(status));
            info.put("expire_time", status == RechargeRoutes.STATUS_NONE ? "" : pay.get("expire_time"));
            info.put("free", pay.get("free"));
            info.put("free_left_day", pay.get("left_day"));
            info.put("free_left_warn", pay.get("left_warn"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("now", RechargeRoutes.format(new Date()));
            data.put("total_num", acts(b).size());
            data.put("max_expire_day", 365);
            data.put("max_start_day", 30);
            data.put("mchnt_info", info);
            Map<String, Object> act = current(b);
            if (act != null) {
                int used = 0;
                for (Map<String, Object> c : exchangeCodes(b).values()) {
                    if (Boolean.TRUE.equals(c.get("used")) && act.get("id").equals(c.get("activity_id"))) {
                        used++;
                    }
                }
                act.put("exchange_num", String.valueOf(used));
                act.put("customer_num", String.valueOf(members(b).size()));
                act.put("customers", members(b));
                data.put("actv_info", act);
            }
            return data;
        });

        b.route("/mchnt/member/card/create", r -> {
            Map<String, Object> running = current(b);
            if (running != null && !Integer.valueOf(2).equals(running.get("state"))) {
                throw new Backend.Fail("1310", "a card activity is running");
            }
            Map<String, Object> act = new LinkedHashMap<>();
            act.put("id", String.valueOf(5000 + acts(b).size() + 1));
            fillAct(act, r);
            act.put("exchange_pt", r.require("expire_period"));
            act.put("state", 1);
            act.put("status", 1);
            act.put("total_pt", "0");
            act.put("exchange_num", "0");
            act.put("customer_num", "0");
            act.put("lost_customer_num", "0");
            act.put("left_day", "30");
            act.put("left_warn", 0);
            act.put("promotion_url", "");
            acts(b).add(act);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", act.get("id"));
            return data;
        });

        b.route("/mchnt/member/card/change", r -> {
            for (Map<String, Object> act : acts(b)) {
                if (act.get("id").equals(r.require("id"))) {
                    fillAct(act, r);
                    return new LinkedHashMap<>();
                }
            }
            throw new Backend.Fail("1311", "no such card activity");
        });

        // Stops the card activity (sent as password) on the given day (sent as type).
        b.route("/mchnt/member/actv/stop", r -> {
            for (Map<String, Object> act : acts(b)) {
                if (act.get("id").equals(r.require("password"))) {
                    act.put("expire_time", r.require("type") + " 23:59:59");
                    act.put("status", 2);
                    act.put("stop_note", r.param("day"));
                    return new LinkedHashMap<>();
                }
            }
            throw new Backend.Fail("1311", "no such card activity");
        });

        // The card activities so far, for the activity history.
        b.route("/mchnt/member/point/acts", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("now", RechargeRoutes.format(new Date()));
            data.put("total_num", acts(b).size());
            data.put("activities", acts(b));
            return data;
        });

        b.route("/mchnt/member/list", r -> {
            Map<String, Object> overdue = new LinkedHashMap<>();
            overdue.put("warn", 0);
            overdue.put("note", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("overdue", overdue);
            data.put("members", page(members(b), r, "page", "pagesize"));
            return data;
        });

        // Answered as the raw body: the app reads it with org.json.
        b.route("/mchnt/member/head", r -> {
            String today = RechargeRoutes.format(new Date()).substring(0, 10);
            int td = 0;
            for (Map<String, Object> m : members(b)) {
                if (String.valueOf(m.get("last_txdtm")).startsWith(today)) {
                    td++;
                }
            }
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("td_num", String.valueOf(td));
            summary.put("total_num", String.valueOf(members(b).size()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("filters", Arrays.asList(one("all", "All members"), one("new", "New members")));
            data.put("sorts", Arrays.asList(one("last_txdtm", "Latest visit"), one("num", "Most visits")));
            data.put("flags", Arrays.asList(one("card", "Card holder")));
            data.put("summary", summary);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("respcd", "0000");
            reply.put("respmsg", "");
            reply.put("resperr", "");
            reply.put("data", data);
            return Backend.GSON.toJsonTree(reply);
        });

        b.route("/mchnt/member/detail", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("baseinfo", findMember(b, r.require("id")));
            List<Map<String, Object>> actv = new ArrayList<>();
            Map<String, Object> act = current(b);
            if (act != null) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("title", act.get("goods_name"));
                a.put("desc", act.get("exchange_pt"));
                a.put("link", "");
                actv.add(a);
            }
            data.put("actvinfo", actv);
            return data;
        });

        // A member's code as shown at the counter (sign): the member it belongs to.
        b.route("/mchnt/member/check", r -> {
            String sign = r.require("sign");
            Map<String, Object> code = exchangeCodes(b).get(sign);
            return findMember(b, code != null ? (String) code.get("customer_id") : sign);
        });

        // Redeems an exchange code (sent as password) of the card activity (sent as id): once.
        b.route("/mchnt/member/exchange/goods", r -> {
            Map<String, Object> code = exchangeCodes(b).get(r.require("password"));
            if (code == null) {
                throw new Backend.Fail("1320", "no such exchange code");
            }
            if (Boolean.TRUE.equals(code.get("used"))) {
                throw new Backend.Fail("1321", "this code has been redeemed");
            }
            code.put("used", true);
            code.put("exchange_time", RechargeRoutes.format(new Date()));
            return new LinkedHashMap<>();
        });

        b.route("/mchnt/member/exchange/list", r -> {
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            for (Map.Entry<String, Map<String, Object>> e : exchangeCodes(b).entrySet()) {
                Map<String, Object> c = e.getValue();
                if (!Boolean.TRUE.equals(c.get("used"))) {
                    continue;
                }
                Map<String, Object> m = findMember(b, (String) c.get("customer_id"));
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("code", e.getKey());
                rec.put("customer_id", m.get("customer_id"));
                rec.put("nickname", m.get("nickname"));
                rec.put("avatar", m.get("avatar"));
                rec.put("gender", m.get("gender"));
                rec.put("exchange_time", c.get("exchange_time"));
                rec.put("ctime", System.currentTimeMillis() / 1000);
                byDay.computeIfAbsent(((String) c.get("exchange_time")).substring(0, 10), k -> new ArrayList<>()).add(rec);
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byDay.entrySet()) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("date", e.getKey());
                day.put("total_num", e.getValue().size());
                day.put("records", e.getValue());
                records.add(day);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", page(records, r, "page", "pagesize"));
            return data;
        });

        // Members with points on the card, for redeeming.
        b.route("/mchnt/member/redeem/list", r -> {
            List<Map<String, Object>> customers = new ArrayList<>();
            for (Map<String, Object> m : members(b)) {
                int points = ((Number) m.get("points")).intValue();
                if (points == 0) {
                    continue;
                }
                int redeemed = 0;
                for (Map<String, Object> c : exchangeCodes(b).values()) {
                    if (m.get("customer_id").equals(c.get("customer_id")) && Boolean.TRUE.equals(c.get("used"))) {
                        redeemed++;
                    }
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", m.get("customer_id"));
                c.put("customer_id", m.get("customer_id"));
                c.put("nickname", m.get("nickname"));
                c.put("avatar", m.get("avatar"));
                c.put("gender", m.get("gender"));
                c.put("txamt", m.get("txamt"));
                c.put("total_pt", String.valueOf(points));
                c.put("cur_pt", String.valueOf(points));
                c.put("exchange_num", String.valueOf(redeemed));
                customers.add(c);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("customers", page(customers, r, "page", "pagesize"));
            return data;
        });

        b.route("/mchnt/member/right/info", r -> {
            Map<String, Object> right = b.state("mkt.right", LinkedHashMap::new);
            Map<String, Object> data = new LinkedHashMap<>();
            if (!right.isEmpty()) {
                data.put("privilege", right);
            }
            return data;
        });

        b.route("/mchnt/member/right/rule", r -> Arrays.asList(
                "A member right is shown to every member of the shop.",
                "It may be changed or stopped at any time."));

        b.route("/mchnt/member/right/create", r -> {
            Map<String, Object> right = b.state("mkt.right", LinkedHashMap::new);
            if (!right.isEmpty()) {
                throw new Backend.Fail("1330", "a member right exists");
            }
            right.put("id", 700 + 1);
            right.put("content", r.require("rights"));
            right.put("promotion_url", "");
            right.put("status", 1);
            return new LinkedHashMap<>();
        });

        // Changes the right (id sent as rights): its text (sign) and whether it is on (mod_rights).
        b.route("/mchnt/member/right/change", r -> {
            Map<String, Object> right = b.state("mkt.right", LinkedHashMap::new);
            if (right.isEmpty() || !String.valueOf(right.get("id")).equals(r.require("rights"))) {
                throw new Backend.Fail("1331", "no such member right");
            }
            if (r.param("sign") != null && !r.param("sign").isEmpty()) {
                right.put("content", r.param("sign"));
            }
            right.put("status", "1".equals(r.param("mod_rights")) ? 1 : 3);
            return new LinkedHashMap<>();
        });
    }

    private static Map<String, String> one(String key, String value) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
