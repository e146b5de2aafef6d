/*
 * Stand-in of the summary and shift receipt services (O /mchnt/user/receipt, /mchnt/user/up_receipt_info,
 * /mchnt/opuser/trade/abroad) and of the pre-authorisation views (O2 /trade/v2/alipaypre_trade/list|info),
 * for the summary, shift and pre-auth features. Totals are computed from the trades TradeRoutes holds: a
 * summary runs from the end of the last uploaded receipt (or the first trade) until now, per channel
 * and in total. A pre-auth shows as frozen (cancel 0) until a completion is made of it (cancel 4);
 * registered after TradeRoutes, these two pre-auth views replace the ones it has.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiptRoutes implements Backend.Routes {

    /** End times of the receipts uploaded so far, oldest first. */
    static List<String> receipts(Backend b) {
        return b.state("receipts", ArrayList::new);
    }

    /** The customer lets the merchant freeze txamt (cents) by showing a pre-auth code; its syssn. */
    public static String preAuthorise(Backend b, long txamt) {
        Backend.Request r = new Backend.Request();
        r.params.put("busicd", TradeRoutes.PREAUTH);
        r.params.put("txamt", String.valueOf(txamt));
        r.params.put("auth_code", "286543210987654321");
        return ((JsonObject) new TradeRoutes().payment(b, r)).get("syssn").getAsString();
    }

    /** The paid trades (payments and refunds) in [start, end] of the operator (all when empty), as receipt stats. */
    static Map<String, Object> summary(Backend b, String start, String end, String opuid) {
        Map<String, long[]> rows = new LinkedHashMap<>();
        rows.put("total", new long[4]);
        synchronized (TradeRoutes.trades(b)) {
            for (Map<String, Object> t : TradeRoutes.trades(b)) {
                String time = String.valueOf(t.get("sysdtm"));
                if (start == null || start.isEmpty()) {
                    start = time;
                }
                if (!"0000".equals(t.get("respcd")) || time.compareTo(start) < 0 || time.compareTo(end) > 0
                        || opuid != null && !opuid.isEmpty() && !opuid.equals(t.get("opuid"))) {
                    continue;
                }
                String paytype = payType(String.valueOf(t.get("busitp")));
                int i = "refund".equals(t.get("tradetp")) ? 2 : 0;
                for (long[] row : new long[][]{rows.computeIfAbsent(paytype, k -> new long[4]), rows.get("total")}) {
                    row[i]++;
                    row[i + 1] += (Long) t.get("txamt");
                }
            }
        }
        List<Map<String, Object>> stat = new ArrayList<>();
        for (Map.Entry<String, long[]> e : rows.entrySet()) {
            long[] v = e.getValue();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("paytype", e.getKey());
            row.put("consume_num", v[0]);
            row.put("consume_amt", v[1]);
            row.put("refund_num", v[2]);
            row.put("refund_amt", v[3]);
            row.put("net_amount_num", v[0] - v[2]);
            row.put("net_amount_amt", v[1] - v[3]);
            stat.add(row);
        }
        // The total comes last, after the channels.
        stat.add(stat.remove(0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("start_time", start == null || start.isEmpty() ? end : start);
        data.put("end_time", end);
        data.put("ref_num", String.valueOf(receipts(b).size() + 1));
        data.put("stat", stat);
        return data;
    }

    /** The code the app labels itself (wx, alipay), else the channel's name as the trade config gives it. */
    static String payType(String busitp) {
        if ("weixin".equals(busitp)) {
            return "wx";
        }
        if ("alipay".equals(busitp)) {
            return busitp;
        }
        for (Map<String, Object> c : TradeRoutes.tradeConfig()) {
            if (busitp.equals(c.get("pcode"))) {
                return String.valueOf(c.get("choose_name"));
            }
        }
        return "card".equals(busitp) ? "Card" : busitp;
    }

    static String lastReceipt(Backend b) {
        List<String> list = receipts(b);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** A pre-auth with what the app reads of it: the frozen amount and, once done, its completion. */
    static Map<String, Object> preAuth(Backend b, Map<String, Object> t) {
        Map<String, Object> d = TradeRoutes.detail(b, t);
        Map<String, Object> done = null;
        synchronized (TradeRoutes.trades(b)) {
            for (Map<String, Object> c : TradeRoutes.trades(b)) {
                if (t.get("syssn").equals(c.get("origssn")) && TradeRoutes.PREAUTH_DONE.equals(c.get("busicd"))) {
                    done = c;
                }
            }
        }
        d.put("prepay_amt", t.get("txamt"));
        d.put("trade_busicd", TradeRoutes.PREAUTH_DONE);
        if (done != null) {
            d.put("cancel", 4);
            d.put("allow_apply", 1);
            d.put("trade_syssn", done.get("syssn"));
            d.put("trade_txamt", String.valueOf(done.get("txamt")));
            d.put("trade_paydtm", done.get("sysdtm"));
        } else {
            d.remove("trade_txamt");
        }
        return d;
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/user/receipt", r -> {
            String opuid = UserRoutes.session(b, r);
            return summary(b, lastReceipt(b), TradeRoutes.now(), opuid);
        });
        b.route("/mchnt/user/up_receipt_info", r -> {
            UserRoutes.session(b, r);
            receipts(b).add(TradeRoutes.now());
            return new LinkedHashMap<>();
        });
        b.route("/mchnt/opuser/trade/abroad", r -> {
            UserRoutes.session(b, r);
            String start = r.param("starttime"), end = r.param("endtime");
            return summary(b, start == null || start.isEmpty() ? lastReceipt(b) : start,
                    end == null || end.isEmpty() ? TradeRoutes.now() : end, r.param("opuid"));
        });
        b.route("/trade/v2/alipaypre_trade/info", r -> {
            Map<String, Object> t = TradeRoutes.find(b, r.require("syssn"));
            if (t == null || !TradeRoutes.PREAUTH.equals(t.get("busicd"))) {
                throw new Backend.Fail("1136", "no such pre-authorisation");
            }
            return preAuth(b, t);
        });
        b.route("/trade/v2/alipaypre_trade/list", r -> {
            // The app asks for its pre-auth channel by its own name; every pre-auth of the range is listed.
            Backend.Request range = new Backend.Request();
            range.params.putAll(r.params);
            range.params.remove("busitp");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : TradeRoutes.select(b, range, false)) {
                if (TradeRoutes.PREAUTH.equals(t.get("busicd"))) {
                    list.add(preAuth(b, t));
                }
            }
            return TradeRoutes.page(b, range, list);
        });
    }
}
