/*
 * Stand-in of the paid member service on the merchant backend (O /mchnt/user/v1/pay_info,
 * O /mchnt/recharge/v1/*, O /mchnt/member/service/*) and of the payment API's WeChat app pay
 * (API /trade/v1/payment), for the buy/renew feature: holds the merchant's service state, the goods on
 * sale, the discount codes and the orders made. An order is never paid by
 * the server itself: it stays unpaid until a test's own call to markPaid, which then moves the
 * service to paid.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class RechargeRoutes implements Backend.Routes {

    /** Pay state status: 0 never opened, 1 free trial, 2 paid; overdue 1 once it has run out. */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_FREE = 1;
    public static final int STATUS_PAID = 2;

    /** Order status as the recharge query answers it: 0 not paid, 1 failed, 2 paid. */
    public static final int ORDER_UNPAID = 0;
    public static final int ORDER_PAID = 2;

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** Starting state: the free trial has run out, so the marketing screens ask to buy. */
    public static Map<String, Object> payState(Backend b) {
        return b.state("mkt.payState", () -> {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("status", STATUS_FREE);
            s.put("overdue", 1);
            s.put("left_warn", 0);
            s.put("left_day", 0);
            s.put("expire_time", format(addDays(new Date(), -1)));
            s.put("goods_code", "card");
            s.put("goods_name", "Member service");
            s.put("member_num", 0);
            s.put("free", 0);
            return s;
        });
    }

    public static Map<String, Map<String, Object>> orders(Backend b) {
        return b.state("mkt.orders", LinkedHashMap::new);
    }

    /** The goods on sale (starting data): the basic and the VIP member service, by the year. */
    public static List<Map<String, Object>> goods(Backend b) {
        return b.state("mkt.goods", () -> new ArrayList<>(Arrays.asList(
                goods("v1", "Basic member service", "#4A90E2", price("v1_12m", 12, 30000, 36000, "Basic member service 12 months")),
                goods("v2", "VIP member service", "#C9A063", price("v2_12m", 12, 60000, 72000, "VIP member service 12 months")))));
    }

    private static Map<String, Object> goods(String code, String name, String color, Map<String, Object> price) {
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("code", "member_card");
        service.put("title", "Member card");
        service.put("content", "Point cards for your members");
        service.put("desc", "Point cards for your members");
        service.put("icon", "");
        service.put("icon_url", "");
        service.put("link", "");
        service.put("info_url", "");
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("code", code);
        g.put("name", name);
        g.put("pg_name", name);
        g.put("desc", name);
        g.put("color", color);
        g.put("logo_url", "");
        g.put("priority", 1);
        g.put("price", new ArrayList<>(Arrays.asList(price)));
        g.put("services", new ArrayList<>(Arrays.asList(service)));
        return g;
    }

    private static Map<String, Object> price(String code, int months, int amt, int originAmt, String name) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("code", code);
        p.put("months", months);
        p.put("amt", amt);
        p.put("origin_amt", originAmt);
        p.put("goods_name", name);
        return p;
    }

    /** Discount codes (starting data): code -> discount in cents. */
    public static Map<String, Integer> cheapCodes(Backend b) {
        return b.state("mkt.cheapCodes", () -> {
            Map<String, Integer> codes = new LinkedHashMap<>();
            codes.put("SAVE10", 1000);
            return codes;
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> findGoods(Backend b, String code) {
        for (Map<String, Object> g : goods(b)) {
            if (g.get("code").equals(code)) {
                return g;
            }
        }
        throw new Backend.Fail("1001", "no such goods " + code);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> findPrice(Map<String, Object> goods, String code) {
        List<Map<String, Object>> prices = (List<Map<String, Object>>) goods.get("price");
        if (code == null || code.isEmpty()) {
            return prices.get(0);
        }
        for (Map<String, Object> p : prices) {
            if (p.get("code").equals(code)) {
                return p;
            }
        }
        throw new Backend.Fail("1001", "no such price " + code);
    }

    static int discount(Backend b, String cheapCode) {
        if (cheapCode == null || cheapCode.isEmpty()) {
            return 0;
        }
        Integer amt = cheapCodes(b).get(cheapCode);
        if (amt == null) {
            throw new Backend.Fail("1200", "no such discount code");
        }
        return amt;
    }

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000 * 1000);

    /**
     * A test's own call: the payment of order syssn (or out_trade_no) went through. The order is
     * paid and the service runs, from today or from its current end if later, for the months
     * bought.
     */
    @SuppressWarnings("unchecked")
    public static void markPaid(Backend b, String syssnOrTradeNo) {
        Map<String, Object> order = findOrder(b, syssnOrTradeNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + syssnOrTradeNo);
        }
        order.put("status", ORDER_PAID);
        Map<String, Object> state = payState(b);
        Date start = new Date();
        Date end = parse((String) state.get("expire_time"));
        if (state.get("status").equals(STATUS_PAID) && end != null && end.after(start)) {
            start = end;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        c.add(Calendar.MONTH, (Integer) order.get("months"));
        state.put("status", STATUS_PAID);
        state.put("overdue", 0);
        state.put("left_warn", 0);
        state.put("left_day", (int) ((c.getTimeInMillis() - System.currentTimeMillis()) / 86400000L));
        state.put("expire_time", format(c.getTime()));
        state.put("goods_code", order.get("goods_code"));
        state.put("goods_name", order.get("goods_name"));
    }

    static Map<String, Object> findOrder(Backend b, String id) {
        for (Map<String, Object> order : orders(b).values()) {
            if (id.equals(order.get("syssn")) || id.equals(String.valueOf(order.get("out_trade_no")))) {
                return order;
            }
        }
        return null;
    }

    /**
     * Makes an unpaid order of the given goods and price, less the discount of cheapCode.
     */
    static Map<String, Object> createOrder(Backend b, String goodsCode, String priceCode, String cheapCode) {
        Map<String, Object> g = findGoods(b, goodsCode);
        Map<String, Object> p = findPrice(g, priceCode);
        Map<String, Object> order = new LinkedHashMap<>();
        long tradeNo = SEQ.incrementAndGet();
        order.put("out_trade_no", tradeNo);
        order.put("goods_code", goodsCode);
        order.put("price_code", p.get("code"));
        order.put("goods_name", p.get("goods_name"));
        order.put("total_amt", p.get("amt"));
        order.put("txamt", (Integer) p.get("amt") - discount(b, cheapCode));
        order.put("txcurrcd", "CNY");
        order.put("txdtm", format(new Date()));
        order.put("months", p.get("months"));
        order.put("status", ORDER_UNPAID);
        orders(b).put(String.valueOf(tradeNo), order);
        return order;
    }

    /** The order as the pay SDK screen takes it (its paramJson). */
    static Map<String, Object> orderParams(Map<String, Object> order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("out_trade_no", order.get("out_trade_no"));
        data.put("goods_name", order.get("goods_name"));
        data.put("txamt", order.get("txamt"));
        data.put("txcurrcd", order.get("txcurrcd"));
        data.put("txdtm", order.get("txdtm"));
        return data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(Backend b) {
        b.route("/mchnt/user/v1/pay_info", r -> payState(b));

        b.route("/mchnt/recharge/v1/goods_info", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("free", payState(b).get("free"));
            data.put("free_code", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : goods(b)) {
                Map<String, Object> item = new LinkedHashMap<>(g);
                List<Map<String, Object>> prices = new ArrayList<>();
                for (Map<String, Object> p : (List<Map<String, Object>>) g.get("price")) {
                    Map<String, Object> price = new LinkedHashMap<>(p);
                    price.put("alidity", p.get("months"));
                    price.put("content", p.get("goods_name"));
                    prices.add(price);
                }
                item.put("price", prices);
                list.add(item);
            }
            data.put("goods", list);
            return data;
        });

        b.route("/mchnt/recharge/v1/create_order", r ->
                orderParams(createOrder(b, r.require("goods_code"), r.require("price_code"), null)));

        b.route("/mchnt/recharge/v1/query", r -> {
            Map<String, Object> order = findOrder(b, r.require("syssn"));
            if (order == null) {
                throw new Backend.Fail("1100", "no such order");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", order.get("status"));
            data.put("syssn", order.get("syssn"));
            data.put("txamt", order.get("txamt"));
            data.put("txdtm", order.get("txdtm"));
            return data;
        });

        registerMemberService(b);

        // The payment API: prepares WeChat app pay (pay_type 800210) for an order made above. It
        // answers with the WeChat parameters; the order stays unpaid.
        b.route("/trade/v1/payment", r -> {
            if (!"800210".equals(r.param("pay_type"))) {
                throw new Backend.Fail("1150", "pay_type not supported");
            }
            Map<String, Object> order = findOrder(b, r.require("out_trade_no"));
            if (order == null) {
                throw new Backend.Fail("1100", "no such order");
            }
            if (!String.valueOf(order.get("txamt")).equals(r.param("txamt"))) {
                throw new Backend.Fail("1101", "txamt does not match the order");
            }
            if (order.get("syssn") == null) {
                order.put("syssn", "2" + order.get("out_trade_no"));
            }
            Map<String, Object> params = new LinkedHashMap<>();
            // The appid and partnerid are fixed values, and the prepayid is built from the order's
            // syssn, whereas in WeChat Pay the prepayid is issued by WeChat's own order call for a
            // real merchant app.
            params.put("appid", "wx-app");
            params.put("partnerid", "1000100");
            params.put("prepayid", "wx" + order.get("syssn"));
            params.put("package", "Sign=WXPay");
            params.put("noncestr", Long.toHexString(SEQ.incrementAndGet()));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the hex of the parameter map's Java hashCode, whereas WeChat Pay's app
            // pay sign is computed over the parameters with the merchant's key.
            params.put("sign", Integer.toHexString(params.hashCode()));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("respcd", "0000");
            reply.put("respmsg", "");
            reply.put("syssn", order.get("syssn"));
            reply.put("pay_params", params);
            return Backend.GSON.toJsonTree(reply);
        });
    }

    /** O /mchnt/member/service/*: the member service levels, their prices and their orders. */
    @SuppressWarnings("unchecked")
    private void registerMemberService(Backend b) {
        b.route("/mchnt/member/service/info", r -> {
            Map<String, Object> state = payState(b);
            boolean paid = state.get("status").equals(STATUS_PAID);
            String level = paid ? (String) state.get("goods_code") : "card";
            Map<String, Object> payinfo = new LinkedHashMap<>();
            payinfo.put("code", level);
            payinfo.put("name", paid ? state.get("goods_name") : "Member card");
            payinfo.put("logo_url", "");
            payinfo.put("expire_time", state.get("expire_time"));
            List<Map<String, Object>> up = new ArrayList<>();
            List<Map<String, Object>> opt = new ArrayList<>();
            for (Map<String, Object> g : goods(b)) {
                if (((String) g.get("code")).compareTo(level) > 0 || "card".equals(level)) {
                    up.add(g);
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("code", g.get("code"));
                    o.put("name", g.get("name"));
                    opt.add(o);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("payinfo", payinfo);
            data.put("up_goods", up);
            data.put("up_opt", opt);
            return data;
        });

        b.route("/mchnt/member/service/v0/info", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : goods(b)) {
                Map<String, Object> item = new LinkedHashMap<>(g);
                List<Map<String, Object>> prices = new ArrayList<>();
                for (Map<String, Object> p : (List<Map<String, Object>>) g.get("price")) {
                    Map<String, Object> price = new LinkedHashMap<>(p);
                    Map<String, Object> alidity = new LinkedHashMap<>();
                    alidity.put("key", p.get("months"));
                    alidity.put("unit", "month");
                    price.put("alidity", alidity);
                    price.put("desc", p.get("goods_name"));
                    price.put("note", "");
                    prices.add(price);
                }
                item.put("price", prices);
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("free", payState(b).get("free"));
            data.put("free_code", "");
            data.put("now", (int) (System.currentTimeMillis() / 1000));
            data.put("goods", list);
            return data;
        });

        // The price of one level (sent as month), less the discount code if one is given.
        b.route("/mchnt/member/service/choose", r -> {
            Map<String, Object> g = findGoods(b, r.require("month"));
            Map<String, Object> p = findPrice(g, null);
            int promo = discount(b, r.param("cheap_code"));
            Map<String, Object> info = new LinkedHashMap<>(g);
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("code", p.get("code"));
            price.put("amt", p.get("amt"));
            price.put("goods_name", p.get("goods_name"));
            info.put("price", price);
            List<Map<String, Object>> services = new ArrayList<>();
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("services")) {
                services.add(s);
            }
            info.put("services", services);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods_info", info);
            data.put("total_price", p.get("amt"));
            data.put("promo_amt", promo);
            data.put("cur_amt", 0);
            data.put("txamt", (Integer) p.get("amt") - promo);
            Date end = parse((String) payState(b).get("expire_time"));
            Date from = end != null && end.after(new Date()) && payState(b).get("status").equals(STATUS_PAID) ? end : new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(from);
            c.add(Calendar.MONTH, (Integer) p.get("months"));
            data.put("expire_time", format(c.getTime()));
            return data;
        });

        b.route("/mchnt/member/service/take_order", r ->
                takeOrder(createOrder(b, r.require("month"), r.require("price"), r.param("sign"))));

        b.route("/mchnt/member/service/v0/take_order", r ->
                takeOrder(createOrder(b, r.require("month"), r.require("price"), r.param("expire_date"))));

        b.route("/mchnt/member/service/order_status", r -> {
            Map<String, Object> order = findOrder(b, r.require("order_no"));
            if (order == null) {
                throw new Backend.Fail("1100", "no such order");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", order.get("status"));
            data.put("syssn", order.get("syssn"));
            data.put("txamt", String.valueOf(order.get("txamt")));
            data.put("txdtm", order.get("txdtm"));
            return data;
        });

        // The discount of a code (sent as sign) for a goods (code) and price (month).
        Backend.Route cheap = r -> {
            findPrice(findGoods(b, r.require("code")), r.param("month"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amt", discount(b, r.require("sign")));
            return data;
        };
        b.route("/mchnt/member/service/cheap_code", cheap);
        b.route("/mchnt/member/service/v0/cheap_code", cheap);

        // The free trial can be started once, by a merchant that never opened the service.
        b.route("/mchnt/member/service/free_trial", r -> {
            Map<String, Object> state = payState(b);
            if (!state.get("status").equals(STATUS_NONE)) {
                throw new Backend.Fail("1210", "the free trial has been used");
            }
            state.put("status", STATUS_FREE);
            state.put("overdue", 0);
            state.put("free", 30);
            state.put("left_day", 30);
            state.put("left_warn", 0);
            state.put("expire_time", format(addDays(new Date(), 30)));
            return new LinkedHashMap<>();
        });

        // The merchant's orders, newest first; status 1 not paid, 2 paid.
        b.route("/mchnt/member/service/purchase_history", r -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> order : orders(b).values()) {
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("goods_name", order.get("goods_name"));
                rec.put("status", order.get("status").equals(ORDER_PAID) ? 2 : 1);
                rec.put("ctime", order.get("txdtm"));
                rec.put("txamt", order.get("txamt"));
                rec.put("total_amt", order.get("total_amt"));
                records.add(0, rec);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", MemberRoutes.page(records, r, "mobile", "order_no"));
            return data;
        });
    }

    private static Map<String, Object> takeOrder(Map<String, Object> order) {
        Map<String, Object> data = orderParams(order);
        data.put("appcode", "near");
        data.put("sign", Integer.toHexString(data.hashCode()));
        data.put("udid", "");
        return data;
    }

    static String format(Date d) {
        return new SimpleDateFormat(TIME).format(d);
    }

    static Date parse(String s) {
        try {
            return s == null ? null : new SimpleDateFormat(TIME).parse(s);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static Date addDays(Date d, int days) {
        return new Date(d.getTime() + days * 86400000L);
    }
}
