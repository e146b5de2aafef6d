/*
 * Stand-in of the merchant backend's coupon activity service (O /mchnt/coupon/activity/*), for the
 * coupon activity feature: holds the activities created, the customers that received their coupons
 * and how many were used; a cancelled activity is listed as finished.
 */
package backend;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CouponRoutes implements Backend.Routes {

    /** Activity status: 1 under way, 2 finished. */
    public static final String UNDER_WAY = "1";
    public static final String FINISHED = "2";

    public static List<Map<String, Object>> activities(Backend b) {
        return b.state("mkt.couponActs", ArrayList::new);
    }

    static Map<String, Object> find(Backend b, String id) {
        for (Map<String, Object> a : activities(b)) {
            if (a.get("id").equals(id)) {
                return a;
            }
        }
        throw new Backend.Fail("1400", "no such coupon activity");
    }

    /**
     * A test's own call: a customer of the shop received a coupon of the activity, and used it in
     * a payment of payAmt cents when used is true.
     */
    @SuppressWarnings("unchecked")
    public static void receive(Backend b, String activityId, String customerId, boolean used, int payAmt) {
        Map<String, Object> a = find(b, activityId);
        if (!UNDER_WAY.equals(a.get("status"))) {
            throw new IllegalStateException("activity not under way");
        }
        int amt = Integer.parseInt((String) a.get("coupon_amt_min"));
        // A consume-return coupon (type 20) is awarded after a payment; a share coupon is obtained.
        String kind = Integer.valueOf(20).equals(a.get("type")) ? "award" : "obtain";
        a.put(kind + "_num", (Integer) a.get(kind + "_num") + 1);
        a.put(kind + "_amt", (Integer) a.get(kind + "_amt") + amt);
        if (used) {
            a.put("use_num", (Integer) a.get("use_num") + 1);
            a.put("use_amt", (Integer) a.get("use_amt") + amt);
            a.put("order_total_amt", String.valueOf(Integer.parseInt((String) a.get("order_total_amt")) + payAmt));
        }
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("id", customerId);
        customer.put("nickname", customerId);
        customer.put("avatar", "");
        ((List<Map<String, Object>>) a.get("customer_info")).add(customer);
    }

    /** A day as the form sends it ("yyyy-MM-dd"), at the time given, as the app reads it ("yyyy-MM-dd HH:mm:ss"). */
    static String at(String day, String time) {
        return day.length() == 10 ? day + " " + time : day;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(Backend b) {
        b.route("/mchnt/coupon/activity/create", r -> {
            int totalAmt = MemberRoutes.parse(r.require("total_amt"), 0);
            int min = MemberRoutes.parse(r.require("amt_min"), 0);
            int max = MemberRoutes.parse(r.require("amt_max"), 0);
            if (totalAmt <= 0 || min <= 0 || max < min) {
                throw new Backend.Fail("1401", "wrong coupon amounts");
            }
            for (Map<String, Object> a : activities(b)) {
                if (UNDER_WAY.equals(a.get("status")) && a.get("type").equals(MemberRoutes.parse(r.param("type"), 20))) {
                    throw new Backend.Fail("1402", "an activity of this kind is under way");
                }
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", String.valueOf(8000 + activities(b).size() + 1));
            a.put("mchnt_id", "10001");
            a.put("title", r.require("title"));
            a.put("status", UNDER_WAY);
            a.put("state", UNDER_WAY);
            a.put("start_time", at(r.require("start_time"), "00:00:00"));
            a.put("expire_time", at(r.require("end_time"), "23:59:59"));
            a.put("total_amt", String.valueOf(totalAmt));
            a.put("coupon_amt_min", String.valueOf(min));
            a.put("coupon_amt_max", String.valueOf(max));
            a.put("obtain_limit_amt", r.require("obtain_limit_amt"));
            a.put("use_limit_amt", MemberRoutes.parse(r.require("use_limit_amt"), 0));
            a.put("expire_days", MemberRoutes.parse(r.param("expire_days"), 0));
            a.put("effect_type", MemberRoutes.parse(r.param("effect_type"), 0));
            a.put("type", MemberRoutes.parse(r.param("type"), 20));
            a.put("num", min == max ? totalAmt / min : 0);
            a.put("obtain_num", 0);
            a.put("obtain_amt", 0);
            a.put("award_num", 0);
            a.put("award_amt", 0);
            a.put("use_num", 0);
            a.put("use_amt", 0);
            a.put("order_total_amt", "0");
            a.put("share_num", 0);
            a.put("pv", 0);
            a.put("promotion_url", "");
            a.put("big_create", 0);
            a.put("customer_info", new ArrayList<Map<String, Object>>());
            activities(b).add(0, a);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", Long.parseLong((String) a.get("id")));
            return data;
        });

        b.route("/mchnt/coupon/activity/cancel", r -> {
            Map<String, Object> a = find(b, r.require("id"));
            if (!UNDER_WAY.equals(a.get("status"))) {
                throw new Backend.Fail("1403", "the activity is not under way");
            }
            a.put("status", FINISHED);
            a.put("state", FINISHED);
            a.put("expire_time", RechargeRoutes.format(new Date()));
            return new LinkedHashMap<>();
        });

        // The activities of one status (1 under way, 2 finished), a page at a time.
        b.route("/mchnt/coupon/activity/list", r -> {
            String status = r.param("status");
            List<Map<String, Object>> list = new ArrayList<>();
            int sponsor = 0;
            int share = 0;
            for (Map<String, Object> a : activities(b)) {
                if (Integer.valueOf(21).equals(a.get("type"))) {
                    share++;
                } else {
                    sponsor++;
                }
                if (status == null || status.isEmpty() || status.equals(a.get("status"))) {
                    list.add(a);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("activities", MemberRoutes.page(list, r, "page", "pagesize"));
            data.put("act_num", activities(b).size());
            data.put("sponsor_act_num", sponsor);
            data.put("share_act_num", share);
            data.put("left_warn_day", 3);
            data.put("now", RechargeRoutes.format(new Date()));
            return data;
        });

        b.route("/mchnt/coupon/activity/info", r -> {
            Map<String, Object> a = new LinkedHashMap<>(find(b, r.require("id")));
            List<Map<String, Object>> customers = (List<Map<String, Object>>) a.get("customer_info");
            a.put("customer_num", customers.size());
            a.put("used_amt", a.get("use_amt"));
            a.put("now", RechargeRoutes.format(new Date()));
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("id", a.get("id"));
            coupon.put("title", a.get("title"));
            coupon.put("effect_type", a.get("effect_type"));
            coupon.put("effect_offset", 0);
            coupon.put("effect_len", a.get("expire_days"));
            coupon.put("start_time", a.get("start_time"));
            coupon.put("expire_time", a.get("expire_time"));
            coupon.put("amt_min", Integer.parseInt((String) a.get("coupon_amt_min")));
            coupon.put("amt_max", Integer.parseInt((String) a.get("coupon_amt_max")));
            coupon.put("mchnt_limit", 0);
            coupon.put("use_limit_amt", a.get("use_limit_amt"));
            coupon.put("status", 1);
            a.put("sponsor_coupon_info", coupon);
            a.put("obtain_coupon_info", coupon);
            return a;
        });

        // A suggested coupon for the dates and kind chosen (starting values of the form).
        b.route("/mchnt/coupon/activity/template", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_amt", 100000);
            data.put("amt_min", 500);
            data.put("amt_max", 500);
            data.put("num", 200);
            data.put("obtain_limit_amt", 2000);
            data.put("use_limit_amt", 5000);
            data.put("coupon_lifetime", 7);
            data.put("coupon_offset", 0);
            return data;
        });

        b.route("/mchnt/coupon/activity/customers", r -> {
            List<Map<String, Object>> customers = (List<Map<String, Object>>) find(b, r.require("id")).get("customer_info");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("customer_num", customers.size());
            data.put("customer_info", MemberRoutes.page(customers, r, "page", "pagesize"));
            return data;
        });
    }
}
