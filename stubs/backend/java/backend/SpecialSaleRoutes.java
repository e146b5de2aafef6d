/*
 * Stand-in of the special sale services: the merchant backend's (O /mchnt/member/notify/special/*),
 * the shop page's detail (NS /special/v1/detail) and the redeeming of bought items
 * (WX /qmm/wd/app/special_sale/redeem*), for the special sale feature: holds the sales created, the
 * redeem codes of items bought and the orders redeemed; a code is redeemed once only.
 */
package backend;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpecialSaleRoutes implements Backend.Routes {

    public static List<Map<String, Object>> sales(Backend b) {
        return b.state("mkt.sales", ArrayList::new);
    }

    /** Redeem codes of bought items: code -> order. */
    public static Map<String, Map<String, Object>> codes(Backend b) {
        return b.state("mkt.saleCodes", LinkedHashMap::new);
    }

    static Map<String, Object> find(Backend b, String id) {
        for (Map<String, Object> s : sales(b)) {
            if (String.valueOf(s.get("activity_id")).equals(id)) {
                return s;
            }
        }
        throw new Backend.Fail("1600", "no such special sale");
    }

    /**
     * A test's own call: a customer bought one item of the sale; returns the redeem code the
     * customer shows at the counter.
     */
    public static String buy(Backend b, String saleId, String tel) {
        Map<String, Object> s = find(b, saleId);
        if ((Integer) s.get("sales_count") >= (Integer) s.get("total_count")) {
            throw new IllegalStateException("sold out");
        }
        s.put("sales_count", (Integer) s.get("sales_count") + 1);
        s.put("payment_count", (Integer) s.get("payment_count") + Integer.parseInt((String) s.get("price")));
        String code = String.valueOf(7000000000L + codes(b).size() + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", "SO" + code);
        order.put("title", s.get("goods_title"));
        order.put("tel", tel);
        // The order's price in yuan ("18.00"), as the redeem rows show it; the sale keeps cents.
        order.put("price", yuan(s.get("price")));
        order.put("activity_id", s.get("activity_id"));
        order.put("redeem_code", code);
        order.put("redeemed", false);
        codes(b).put(code, order);
        return code;
    }

    /** An amount kept in cents, in yuan with two decimals: 1800 gives "18.00". */
    static String yuan(Object cents) {
        return String.format(java.util.Locale.US, "%.2f", Integer.parseInt(String.valueOf(cents)) / 100.0);
    }

    /** Fills a sale from the create/change form (see MemberNotifyRepoImp for the slots). */
    private static void fill(Map<String, Object> s, Backend.Request r) {
        s.put("goods_title", r.require("name"));
        s.put("describe", r.param("cover"));
        s.put("img", r.param("start_time"));
        s.put("origin_price", r.require("end_time"));
        s.put("price", r.require("scope"));
        s.put("total_count", MemberRoutes.parse(r.require("status"), 0));
        s.put("redeem_start_date", r.require("guide"));
        s.put("redeem_end_date", r.require("remark"));
        s.put("redeem_start_time", r.param("detail_title"));
        s.put("redeem_end_time", r.param("prompt"));
        s.put("tel", r.param("benifit"));
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/member/notify/special/config", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rule_descr", java.util.Arrays.asList("A sale is shown to members of the shop.",
                    "Bought items are redeemed in the shop with their code."));
            data.put("sale_max_count", 999);
            data.put("max_expire_days", 30);
            data.put("max_discount", 0.9f);
            data.put("timestamp", System.currentTimeMillis() / 1000);
            return data;
        });

        b.route("/mchnt/member/notify/special/summary", r -> {
            int tx = 0;
            int pay = 0;
            for (Map<String, Object> s : sales(b)) {
                tx += (Integer) s.get("sales_count");
                pay += (Integer) s.get("payment_count");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tx_count", tx);
            data.put("payment_count", pay);
            return data;
        });

        b.route("/mchnt/member/notify/special/list", r -> {
            boolean allow = true;
            for (Map<String, Object> s : sales(b)) {
                allow &= !Integer.valueOf(1).equals(s.get("state"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allow_create", allow);
            data.put("timestamp", (int) (System.currentTimeMillis() / 1000));
            data.put("activity_list", MemberRoutes.page(sales(b), r, "page", "pagesize"));
            return data;
        });

        b.route("/mchnt/member/notify/special/create", r -> {
            for (Map<String, Object> s : sales(b)) {
                if (Integer.valueOf(1).equals(s.get("state"))) {
                    throw new Backend.Fail("1601", "a special sale is running");
                }
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("activity_id", 6000 + sales(b).size() + 1);
            fill(s, r);
            if (Integer.parseInt((String) s.get("price")) >= Integer.parseInt((String) s.get("origin_price"))) {
                throw new Backend.Fail("1602", "the sale price must be below the original price");
            }
            s.put("audit_info", "");
            // Sold (sales_count) counts bought items, Redeemed (buy_count) the codes redeemed.
            s.put("sales_count", 0);
            s.put("buy_count", 0);
            s.put("payment_count", 0);
            s.put("total_query", 0);
            s.put("query_info", new ArrayList<>());
            s.put("notify_datetime", RechargeRoutes.format(new Date()));
            s.put("shopname", UserRoutes.merchant(b).get("shopname"));
            s.put("state", 1);
            s.put("status", 1);
            sales(b).add(0, s);
            return null;
        });

        b.route("/mchnt/member/notify/special/change", r -> {
            fill(find(b, r.require("id")), r);
            return null;
        });

        b.route("/mchnt/member/notify/special/delete", r -> {
            Map<String, Object> s = find(b, r.require("id"));
            s.put("state", 2);
            return null;
        });

        b.route("/special/v1/detail", r -> {
            Map<String, Object> s = find(b, r.require("id"));
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("shop_id", "10001");
            shop.put("title", s.get("shopname"));
            shop.put("address", UserRoutes.merchant(b).get("address"));
            shop.put("contact_shop", s.get("tel"));
            shop.put("head_image", "");
            Map<String, Object> saleInfo = new LinkedHashMap<>();
            saleInfo.put("buyer_count", s.get("sales_count"));
            saleInfo.put("buyers", new ArrayList<>());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("activity_id", String.valueOf(s.get("activity_id")));
            item.put("title", s.get("goods_title"));
            item.put("describe", s.get("describe"));
            item.put("head_image", s.get("img"));
            item.put("origin_price", yuan(s.get("origin_price")));
            item.put("price", yuan(s.get("price")));
            item.put("quantity", s.get("total_count"));
            item.put("start_time", s.get("notify_datetime"));
            item.put("end_time", s.get("redeem_end_date") + " 23:59:59");
            item.put("redeem_start_time", s.get("redeem_start_date") + " " + s.get("redeem_start_time") + ":00");
            item.put("redeem_end_time", s.get("redeem_end_date") + " " + s.get("redeem_end_time") + ":00");
            item.put("server_time", RechargeRoutes.format(new Date()));
            item.put("state", s.get("state"));
            item.put("shop", shop);
            item.put("sale_info", saleInfo);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sale_item", item);
            return data;
        });

        b.route("/qmm/wd/app/special_sale/redeem", r -> {
            Map<String, Object> order = codes(b).get(r.require("code"));
            if (order == null) {
                throw new Backend.Fail("1610", "no such redeem code");
            }
            if (Boolean.TRUE.equals(order.get("redeemed"))) {
                throw new Backend.Fail("1611", "this code has been redeemed");
            }
            order.put("redeemed", true);
            Map<String, Object> sale = find(b, String.valueOf(order.get("activity_id")));
            sale.put("buy_count", (Integer) sale.get("buy_count") + 1);
            String now = RechargeRoutes.format(new Date());
            order.put("ship_data", now.substring(0, 10));
            order.put("ship_time", now.substring(11));
            return order;
        });

        // The redeemed orders, one block a day, newest first.
        b.route("/qmm/wd/app/special_sale/redeem_orders", r -> {
            Map<String, Map<String, Object>> blocks = new LinkedHashMap<>();
            List<Map<String, Object>> redeemed = new ArrayList<>();
            for (Map<String, Object> order : codes(b).values()) {
                if (Boolean.TRUE.equals(order.get("redeemed"))) {
                    redeemed.add(0, order);
                }
            }
            for (Map<String, Object> order : redeemed) {
                Map<String, Object> block = blocks.computeIfAbsent((String) order.get("ship_data"), d -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("date", d);
                    m.put("total_count", "0");
                    m.put("total_amount", "0.00");
                    m.put("orders", new ArrayList<Map<String, Object>>());
                    return m;
                });
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> orders = (List<Map<String, Object>>) block.get("orders");
                orders.add(order);
                block.put("total_count", String.valueOf(orders.size()));
                block.put("total_amount", new java.math.BigDecimal((String) block.get("total_amount"))
                        .add(new java.math.BigDecimal((String) order.get("price"))).toPlainString());
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("blocks", MemberRoutes.page(new ArrayList<>(blocks.values()), r, "page", "pagesize"));
            return data;
        });
    }
}
