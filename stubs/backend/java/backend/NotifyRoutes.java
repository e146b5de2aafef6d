/*
 * Stand-in of the merchant backend's member notify service (O /mchnt/member/notify/*, less the
 * special sale routes in SpecialSaleRoutes), for the member notify and shop notice features: holds the
 * notify coupons and shop notices created; a coupon is sent to the shop's inactive members, and a
 * deleted or stopped one is kept with its new state.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotifyRoutes implements Backend.Routes {

    /** Notify coupon status: 0 waiting to be sent, 1 sent, 2 over. */
    public static final int COUPON_WAITING = 0;

    public static List<Map<String, Object>> coupons(Backend b) {
        return b.state("mkt.notifyCoupons", ArrayList::new);
    }

    public static List<Map<String, Object>> notices(Backend b) {
        return b.state("mkt.shopNotices", ArrayList::new);
    }

    /** Members that did not come back lately: those whose last visit is over 30 days ago. */
    static int inactiveMembers(Backend b) {
        int n = 0;
        Date before = RechargeRoutes.addDays(new Date(), -30);
        for (Map<String, Object> m : MemberRoutes.members(b)) {
            Date last = RechargeRoutes.parse((String) m.get("last_txdtm"));
            if (last == null || last.before(before)) {
                n++;
            }
        }
        return n;
    }

    static boolean running(Map<String, Object> item) {
        return Integer.valueOf(COUPON_WAITING).equals(item.get("status"));
    }

    static List<Map<String, Object>> preview(String what) {
        Map<String, Object> one = new LinkedHashMap<>();
        one.put("title", "Members see the " + what + " in their wallet");
        one.put("url", "");
        return new ArrayList<>(Arrays.asList(one));
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/member/notify/summary", r -> {
            int all = MemberRoutes.members(b).size();
            int inactive = inactiveMembers(b);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("member_count", all);
            data.put("inactive_member_count", inactive);
            data.put("active_member_count", all - inactive);
            data.put("period", "30");
            return data;
        });

        b.route("/mchnt/member/notify/types", r -> {
            int used = 0;
            for (Map<String, Object> c : coupons(b)) {
                if (running(c)) {
                    used++;
                }
            }
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("id", 1);
            coupon.put("name", "Coupon notify");
            coupon.put("descr", "Send a coupon to members who did not come back");
            coupon.put("icon_url", IconRoutes.url("notify_coupon"));
            coupon.put("max_count", 1);
            coupon.put("used_count", used);
            coupon.put("used_coupon", used > 0);
            Map<String, Object> market = new LinkedHashMap<>(coupon);
            market.put("id", 2);
            market.put("name", "Shop notice");
            market.put("descr", "Tell your members about the shop");
            market.put("used_count", notices(b).size());
            market.put("used_coupon", false);
            market.put("icon_url", IconRoutes.url("notify_notice"));
            return Arrays.asList(coupon, market);
        });

        b.route("/mchnt/member/notify/coupon/summary", r -> {
            long count = 0;
            long pay = 0;
            for (Map<String, Object> c : coupons(b)) {
                count += ((Number) c.get("coupon_count")).longValue();
                pay += ((Number) c.get("payment_count")).longValue();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coupon_count", count);
            data.put("payment_count", pay);
            return data;
        });

        b.route("/mchnt/member/notify/coupon/list", r -> {
            boolean allow = true;
            for (Map<String, Object> c : coupons(b)) {
                allow &= !running(c);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allow_create", allow);
            data.put("coupon_list", MemberRoutes.page(coupons(b), r, "page", "pagesize"));
            return data;
        });

        b.route("/mchnt/member/notify/coupon/info", r -> {
            for (Map<String, Object> c : coupons(b)) {
                if (c.get("id").equals(r.require("id"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("price", c.get("price"));
                    data.put("lower_price", c.get("lower_price"));
                    data.put("period_days", c.get("period_days"));
                    data.put("member_count", c.get("inactive_member_count"));
                    data.put("notify_time", c.get("notify_time"));
                    data.put("status", c.get("status"));
                    return data;
                }
            }
            throw new Backend.Fail("1500", "no such notify coupon");
        });

        b.route("/mchnt/member/notify/coupon/config", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lower_price", 100);
            data.put("notify_time", "10:00");
            data.put("period_days", 7);
            data.put("rule_descr", Arrays.asList("The coupon goes to members who did not come back in 30 days.",
                    "It is sent at 10:00 the next day."));
            return data;
        });

        b.route("/mchnt/member/notify/coupon/preview", r -> preview("coupon"));
        b.route("/mchnt/member/notify/market/preview", r -> preview("shop notice"));

        // A coupon for the inactive members: use condition (name), value (value), days (code).
        b.route("/mchnt/member/notify/coupon/create", r -> {
            int lower = MemberRoutes.parse(r.require("name"), -1);
            int price = MemberRoutes.parse(r.require("value"), -1);
            int days = MemberRoutes.parse(r.require("code"), -1);
            if (price <= 0 || lower < price || days <= 0) {
                throw new Backend.Fail("1501", "wrong coupon values");
            }
            for (Map<String, Object> c : coupons(b)) {
                if (running(c)) {
                    throw new Backend.Fail("1502", "a notify coupon is waiting to be sent");
                }
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(9000 + coupons(b).size() + 1));
            c.put("price", price);
            c.put("lower_price", lower);
            c.put("period_days", days);
            c.put("inactive_member_count", inactiveMembers(b));
            c.put("notify_time", RechargeRoutes.format(RechargeRoutes.addDays(new Date(), 1)).substring(0, 10) + " 10:00:00");
            c.put("status", COUPON_WAITING);
            c.put("coupon_count", 0);
            c.put("used_coupon_count", 0);
            c.put("payment_count", 0);
            coupons(b).add(0, c);
            return null;
        });

        b.route("/mchnt/member/notify/coupon/delete", r -> {
            for (Map<String, Object> c : coupons(b)) {
                if (c.get("id").equals(r.require("id"))) {
                    if (!running(c)) {
                        throw new Backend.Fail("1503", "a sent coupon cannot be deleted");
                    }
                    coupons(b).remove(c);
                    return null;
                }
            }
            throw new Backend.Fail("1500", "no such notify coupon");
        });

        b.route("/mchnt/member/notify/market/rule", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("current_datetime", RechargeRoutes.format(new Date()));
            data.put("period_days", 30);
            data.put("rule_descr", Arrays.asList("A notice is shown to members between its start and end day."));
            return data;
        });

        b.route("/mchnt/member/notify/market/summary", r -> {
            long pay = 0;
            for (Map<String, Object> n : notices(b)) {
                pay += ((Number) n.get("payment_count")).longValue();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("member_count", MemberRoutes.members(b).size());
            data.put("payment_count", pay);
            return data;
        });

        b.route("/mchnt/member/notify/market/list", r -> {
            boolean allow = true;
            for (Map<String, Object> n : notices(b)) {
                allow &= !Integer.valueOf(1).equals(n.get("state"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allow_create", allow);
            data.put("promotion_list", MemberRoutes.page(notices(b), r, "page", "pagesize"));
            return data;
        });

        b.route("/mchnt/member/notify/market/create", r -> {
            String content = r.require("content");
            String start = r.require("start_time");
            String end = r.require("end_time");
            if (end.compareTo(start) < 0) {
                throw new Backend.Fail("1510", "the notice ends before it starts");
            }
            for (Map<String, Object> n : notices(b)) {
                if (Integer.valueOf(1).equals(n.get("state"))) {
                    throw new Backend.Fail("1511", "a shop notice is running");
                }
            }
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", 9500L + notices(b).size() + 1);
            n.put("content", content);
            n.put("start_time", start);
            n.put("end_time", end);
            n.put("ctime", RechargeRoutes.format(new Date()));
            n.put("notify_time", start);
            n.put("audit_info", "");
            n.put("member_count", MemberRoutes.members(b).size());
            n.put("payment_count", 0L);
            n.put("transaction_count", 0L);
            n.put("state", 1);
            n.put("status", 1);
            notices(b).add(0, n);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", String.valueOf(n.get("id")));
            data.put("content", content);
            data.put("start_time", start);
            data.put("end_time", end);
            return data;
        });

        // Deletes a notice (state "del") or sets its state.
        b.route("/mchnt/member/notify/market/change", r -> {
            for (Map<String, Object> n : notices(b)) {
                if (String.valueOf(n.get("id")).equals(r.require("id"))) {
                    if ("del".equals(r.require("state"))) {
                        notices(b).remove(n);
                    } else {
                        n.put("state", MemberRoutes.parse(r.require("state"), 2));
                    }
                    return new LinkedHashMap<>();
                }
            }
            throw new Backend.Fail("1512", "no such shop notice");
        });
    }
}
