/*
 * Stand-in of the crypto ("alchemy") trade detail (O /mchnt/trade/crypto_trade/detail), for the
 * crypto payment feature. It sits on TradeRoutes (listed after it), where crypto orders are made, paid
 * and refunded; the detail adds what the app reads of a crypto order: its status (1 waiting for the
 * chain, 2 paid), the coin (the one coin of TradeRoutes' currency list, BTC), the quantity at the
 * rate TradeRoutes quotes when the order is made, and the chain's transaction once paid. A refund
 * answers those of its original order. The crypto list pages them as TradeRoutes does, with one
 * stat entry per day listed (the list groups its rows by day).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CryptoRoutes implements Backend.Routes {

    /** Fiat (in units) per coin, as TradeRoutes quotes a crypto order's quantity. */
    static final double RATE = 30000;

    @Override
    @SuppressWarnings("unchecked")
    public void register(Backend b) {
        b.route("/trade/v2/crypto_trade/list", r -> {
            List<Map<String, Object>> all = TradeRoutes.ofChannel(TradeRoutes.select(b, r, false), "alchemy");
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Map<String, Object> t : all) {
                days.computeIfAbsent(String.valueOf(t.get("sysdtm")).substring(0, 10), k -> new ArrayList<>()).add(t);
            }
            List<Map<String, Object>> stat = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
                Map<String, Object> s = TradeRoutes.totals(day.getValue());
                s.put("date", day.getKey());
                s.put("month", day.getKey().substring(0, 7));
                stat.add(s);
            }
            Map<String, Object> data = TradeRoutes.page(b, r, all);
            // Each listed crypto order carries its chain status as the detail does: 2 paid, 1 confirming.
            for (Map<String, Object> item : (List<Map<String, Object>>) data.get("list")) {
                item.put("status", "0000".equals(item.get("respcd")) ? 2 : 1);
            }
            data.put("stat", stat);
            return data;
        });
        b.route("/mchnt/trade/crypto_trade/detail", r -> {
            Map<String, Object> t = TradeRoutes.find(b, r.require("syssn"));
            if (t == null) {
                throw new Backend.Fail("1136", "no such order");
            }
            Map<String, Object> order = t.get("origssn") == null ? t : TradeRoutes.find(b, String.valueOf(t.get("origssn")));
            boolean paid = "0000".equals(t.get("respcd"));
            String quantity = String.format(Locale.US, "%.6f", (Long) t.get("txamt") / 100.0 / RATE);
            Map<String, Object> d = TradeRoutes.detail(b, t);
            d.put("status", paid ? 2 : 1);
            d.put("prepay_amt", t.get("txamt"));
            d.put("crypto_currency", "BTC");
            d.put("order_quantity", quantity);
            d.put("actual_quantity", paid ? quantity : "0");
            d.put("chain_order_no", "0000".equals(order.get("respcd")) ? "tx" + order.get("syssn") : "");
            return d;
        });
    }
}
