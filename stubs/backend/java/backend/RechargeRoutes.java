/*
 * Stand-in of the paid member service on the merchant backend (O /mchnt/user/v1/pay_info,
 * O /mchnt/recharge/v1/*) and of the payment API's WeChat app pay (API /trade/v1/payment), for the
 * buy/renew job: holds the merchant's service state and the orders made. An order is never paid by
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

    /** The goods on sale (starting data): one service, sold for 1 or 12 months. */
    public static List<Map<String, Object>> goods(Backend b) {
        return b.state("mkt.goods", () -> {
            List<Map<String, Object>> prices = new ArrayList<>();
            prices.add(price("card_1m", 1, 3000, 3000, "1 month"));
            prices.add(price("card_12m", 12, 30000, 36000, "12 months"));
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("code", "member_card");
            service.put("title", "Member card");
            service.put("content", "Stamp cards for your members");
            service.put("icon", "");
            service.put("link", "");
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("code", "card");
            g.put("name", "Member service");
            g.put("priority", 1);
            g.put("price", prices);
            g.put("services", new ArrayList<>(Arrays.asList(service)));
            return new ArrayList<>(Arrays.asList(g));
        });
    }

    private static Map<String, Object> price(String code, int months, int amt, int originAmt, String content) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("code", code);
        p.put("alidity", months);
        p.put("amt", amt);
        p.put("origin_amt", originAmt);
        p.put("content", content);
        return p;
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
     * Makes an unpaid order of the given goods and price; shared with the member service order
     * routes.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> createOrder(Backend b, String goodsCode, String priceCode) {
        for (Map<String, Object> g : goods(b)) {
            if (!g.get("code").equals(goodsCode)) {
                continue;
            }
            for (Map<String, Object> p : (List<Map<String, Object>>) g.get("price")) {
                if (p.get("code").equals(priceCode)) {
                    Map<String, Object> order = new LinkedHashMap<>();
                    long tradeNo = SEQ.incrementAndGet();
                    order.put("out_trade_no", tradeNo);
                    order.put("goods_code", goodsCode);
                    order.put("price_code", priceCode);
                    order.put("goods_name", g.get("name") + " " + p.get("content"));
                    order.put("txamt", p.get("amt"));
                    order.put("txcurrcd", "CNY");
                    order.put("txdtm", format(new Date()));
                    order.put("months", p.get("alidity"));
                    order.put("status", ORDER_UNPAID);
                    orders(b).put(String.valueOf(tradeNo), order);
                    return order;
                }
            }
        }
        throw new Backend.Fail("1001", "no such goods " + goodsCode + "/" + priceCode);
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
    public void register(Backend b) {
        b.route("/mchnt/user/v1/pay_info", r -> payState(b));

        b.route("/mchnt/recharge/v1/goods_info", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("free", payState(b).get("free"));
            data.put("free_code", "");
            data.put("goods", goods(b));
            return data;
        });

        b.route("/mchnt/recharge/v1/create_order", r ->
                orderParams(createOrder(b, r.require("goods_code"), r.require("price_code"))));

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
            params.put("appid", "wx-app");
            params.put("partnerid", "1000100");
            params.put("prepayid", "wx" + order.get("syssn"));
            params.put("package", "Sign=WXPay");
            params.put("noncestr", Long.toHexString(SEQ.incrementAndGet()));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("sign", Integer.toHexString(params.hashCode()));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("respcd", "0000");
            reply.put("respmsg", "");
            reply.put("syssn", order.get("syssn"));
            reply.put("pay_params", params);
            return Backend.GSON.toJsonTree(reply);
        });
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
