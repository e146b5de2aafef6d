/*
 * Stand-in of the card-acquiring side of the payment API (API /v1/trade/payment for card data,
 * /v1/trade/refund, /v1/trade/reversal), for the card payments on the terminal. The issuer's
 * decision is computed from what the card read sent: a card number failing its check digit, an
 * expired card, chip data missing from a chip read, or a card the run put on the decline list
 * (decline(b, pan)) is refused; anything else is approved. Approved card trades join the trade
 * table of TradeRoutes, so they are listed and printed like the others.
 * /v1/trade/payment is shared with TradeRoutes: card payments (those with extend_info) are handled
 * in cardPayment here, every other payment is handed to TradeRoutes.payment. The trade page config
 * of TradeRoutes and the trade channels of the app configuration (UserRoutes) get the card channels
 * the merchant has signed (sign) appended.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class CardRoutes implements Backend.Routes {

    private static final AtomicLong SEQ = new AtomicLong(60000000L);
    private static final AtomicLong BATCH_TRACE = new AtomicLong(1);

    /** Card numbers the issuer refuses. */
    public static Set<String> declines(Backend b) {
        return b.state("card_declines", HashSet::new);
    }

    public static void decline(Backend b, String pan) {
        declines(b).add(pan);
    }

    /** The card channels of the merchant: ptype card, card_fd or card_bea (an acquirer app) or unionpay_card (the terminal). */
    public static List<Map<String, Object>> channels(Backend b) {
        return b.state("card_channels", java.util.concurrent.CopyOnWriteArrayList::new);
    }

    public static void sign(Backend b, String ptype, String pname, String busicd) {
        Map<String, Object> c = TradeRoutes.channel(ptype, pname, null, null);
        c.put("busicd", busicd);
        channels(b).add(c);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(Backend b) {
        TradeRoutes trade = new TradeRoutes();
        b.route("/v1/trade/payment", r -> {
            Map<String, Object> req = body(r);
            if (req.get("extend_info") == null) {
                return trade.payment(b, r);
            }
            return cardPayment(b, req);
        });
        // The trade page lists the card channels the merchant has signed after the others.
        Backend.Route page = b.route("/mchnt/user/v1/trade_page/config");
        b.route("/mchnt/user/v1/trade_page/config", r -> {
            Map<String, Object> data = (Map<String, Object>) page.handle(r);
            ((List<Object>) data.get("trade_page_config")).addAll(channels(b));
            return data;
        });
        // The app configuration's trade channels (names the lists and receipts show) include them too.
        Backend.Route conf = b.route("/mchnt/user/v1/conf");
        b.route("/mchnt/user/v1/conf", r -> {
            Map<String, Object> data = (Map<String, Object>) conf.handle(r);
            for (Map<String, Object> c : channels(b)) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("pcode", c.get("ptype"));
                e.put("choose_name", c.get("pname"));
                e.put("choose_icon", "");
                e.put("enable_choose", 1);
                e.put("user_type", "");
                // The card app's sales and voids are looked up by its own codes, 000000 and 201000.
                e.put("ptype", List.of(c.get("busicd"), "000000", "201000"));
                e.put("ptype_name", List.of(c.get("pname"), c.get("pname"), c.get("pname")));
                e.put("picon", List.of(IconRoutes.url((String) c.get("ptype")), IconRoutes.url(c.get("ptype") + IconRoutes.FROZEN),
                        IconRoutes.url(c.get("ptype") + IconRoutes.REFUND)));
                ((List<Object>) data.get("trade_config")).add(e);
            }
            return data;
        });
        b.route("/v1/trade/refund", r -> cardRefund(b, body(r)));
        b.route("/v1/trade/reversal", r -> reversal(b, body(r)));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> body(Backend.Request r) {
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return Backend.GSON.fromJson(text, Map.class);
        }
        return new HashMap<>(r.params);
    }

    static boolean luhn(String pan) {
        if (pan == null || !pan.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The issuer's answer for the card data: 0000, or the refusal code. */
    static String decide(Backend b, Map<String, Object> card) {
        String pan = str(card.get("cardno"));
        String track2 = str(card.get("track2"));
        if (pan.isEmpty() && !track2.isEmpty()) {
            pan = track2.split("[D=]")[0];
        }
        if (!luhn(pan)) return "1102";
        String expiry = str(card.get("expired_date"));
        String now = new SimpleDateFormat("yyMM", Locale.US).format(new Date());
        if (expiry.length() >= 4 && expiry.substring(0, 4).compareTo(now) < 0) return "1104";
        String entry = str(card.get("entry_mode"));
        if (!"swipe".equals(entry) && str(card.get("iccdata")).isEmpty()) return "1101";
        if (declines(b).contains(pan)) return "1005";
        return "0000";
    }

    static String message(String respcd) {
        switch (respcd) {
            case "0000": return "";
            case "1102": return "invalid card number";
            case "1104": return "card expired";
            case "1005": return "declined by the issuer";
            default: return "incomplete card data";
        }
    }

    @SuppressWarnings("unchecked")
    static Object cardPayment(Backend b, Map<String, Object> req) {
        String txamt = str(req.get("txamt"));
        if (!txamt.matches("\\d+") || Long.parseLong(txamt) <= 0) {
            return refusal("1101", "invalid txamt");
        }
        Map<String, Object> card;
        try {
            card = Backend.GSON.fromJson(str(req.get("extend_info")), Map.class);
        } catch (RuntimeException e) {
            return refusal("1101", "invalid extend_info");
        }
        if (card == null) {
            return refusal("1101", "invalid extend_info");
        }
        String respcd = decide(b, card);
        String pan = str(card.get("cardno"));
        if (pan.isEmpty()) pan = str(card.get("track2")).split("[D=]")[0];
        Map<String, Object> merchant = UserRoutes.merchant(b);
        String now = TradeRoutes.now();
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("syssn", String.valueOf(SEQ.incrementAndGet()));
        t.put("busicd", str(req.get("busicd")));
        t.put("busitp", "card");
        t.put("tradetp", "payment");
        t.put("txamt", Long.parseLong(txamt));
        t.put("txcurrcd", req.getOrDefault("txcurrcd", "344"));
        t.put("txdtm", req.getOrDefault("txdtm", now));
        t.put("sysdtm", now);
        t.put("out_trade_no", str(req.get("out_trade_no")));
        t.put("userid", str(merchant.get("userid")));
        t.put("mchntnm", merchant.get("shopname"));
        t.put("opuid", req.get("opuid"));
        t.put("clisn", req.get("clisn"));
        t.put("udid", req.get("udid"));
        t.put("cancel", 0);
        t.put("note", "");
        t.put("refunded", 0L);
        t.put("print_num", 0);
        t.put("respcd", respcd);
        t.put("cardno", pan.length() > 10 ? pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4) : pan);
        t.put("batchno", "000001");
        t.put("refno", String.format(Locale.US, "%012d", BATCH_TRACE.getAndIncrement()));
        t.put("chnlsn", "C" + t.get("syssn"));
        if ("0000".equals(respcd)) {
            synchronized (TradeRoutes.trades(b)) {
                TradeRoutes.trades(b).add(t);
            }
        }
        return reply(t, respcd, message(respcd));
    }

    static JsonObject reply(Map<String, Object> t, String respcd, String msg) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"syssn", "sysdtm", "txdtm", "busicd", "busitp", "txcurrcd", "out_trade_no",
                "userid", "mchntnm", "clisn", "udid", "chnlsn"}) {
            o.addProperty(key, str(t.get(key)));
        }
        o.addProperty("txamt", str(t.get("txamt")));
        o.addProperty("cardtype", "card");
        o.addProperty("respcd", respcd);
        o.addProperty("respmsg", msg);
        o.addProperty("resperr", msg);
        JsonObject data = new JsonObject();
        data.addProperty("syssn", str(t.get("syssn")));
        data.addProperty("sysdtm", str(t.get("sysdtm")));
        data.addProperty("txamt", Long.parseLong(str(t.get("txamt"))));
        data.addProperty("cardno", str(t.get("cardno")));
        data.addProperty("batchno", str(t.get("batchno")));
        data.addProperty("refno", str(t.get("refno")));
        data.addProperty("chnlsn", str(t.get("chnlsn")));
        data.addProperty("userid", str(t.get("userid")));
        data.addProperty("udid", str(t.get("udid")));
        data.addProperty("shopname", str(t.get("mchntnm")));
        o.add("data", data);
        return o;
    }

    static JsonObject refusal(String respcd, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("respcd", respcd);
        o.addProperty("respmsg", msg);
        o.addProperty("resperr", msg);
        return o;
    }

    static Map<String, Object> findCard(Backend b, String syssn, String outTradeNo) {
        synchronized (TradeRoutes.trades(b)) {
            for (Map<String, Object> t : TradeRoutes.trades(b)) {
                if (!"card".equals(t.get("busitp")) || !"payment".equals(t.get("tradetp"))) continue;
                if (!syssn.isEmpty() && syssn.equals(t.get("syssn"))) return t;
                if (syssn.isEmpty() && !outTradeNo.isEmpty() && outTradeNo.equals(t.get("out_trade_no"))) return t;
            }
        }
        return null;
    }

    /** Undoes a card payment whose answer the terminal did not get in time. */
    static Object reversal(Backend b, Map<String, Object> req) {
        Map<String, Object> t = findCard(b, str(req.get("syssn")), str(req.get("out_trade_no")));
        if (t == null) {
            return refusal("1136", "no such order");
        }
        if (!Integer.valueOf(0).equals(t.get("cancel")) || (Long) t.get("refunded") > 0) {
            return refusal("1297", "the trade can not be reversed");
        }
        t.put("cancel", 2);
        JsonObject o = refusal("0000", "");
        o.addProperty("syssn", String.valueOf(SEQ.incrementAndGet()));
        o.addProperty("orig_syssn", str(t.get("syssn")));
        o.addProperty("txamt", str(t.get("txamt")));
        o.addProperty("busicd", str(req.get("busicd")));
        o.addProperty("sysdtm", TradeRoutes.now());
        return o;
    }

    /** A refund of part or all of what is left of a card payment, found by syssn or out_trade_no. */
    static Object cardRefund(Backend b, Map<String, Object> req) {
        Map<String, Object> t = findCard(b, str(req.get("syssn")), str(req.get("out_trade_no")));
        if (t == null) {
            return refusal("1136", "no such order");
        }
        String txamt = str(req.get("txamt"));
        if (!txamt.matches("\\d+")) {
            return refusal("1101", "invalid txamt");
        }
        long amt = Long.parseLong(txamt);
        long left = (Long) t.get("txamt") - (Long) t.get("refunded");
        if (!Integer.valueOf(0).equals(t.get("cancel")) && !Integer.valueOf(3).equals(t.get("cancel")) || amt <= 0 || amt > left) {
            return refusal("1298", "the refund amount exceeds the refundable amount");
        }
        t.put("refunded", (Long) t.get("refunded") + amt);
        if ((Long) t.get("refunded") >= (Long) t.get("txamt")) {
            t.put("cancel", 3);
        }
        Map<String, Object> refund = new LinkedHashMap<>(t);
        refund.put("syssn", String.valueOf(SEQ.incrementAndGet()));
        refund.put("tradetp", "refund");
        refund.put("txamt", amt);
        refund.put("origssn", t.get("syssn"));
        refund.put("sysdtm", TradeRoutes.now());
        synchronized (TradeRoutes.trades(b)) {
            TradeRoutes.trades(b).add(refund);
        }
        return reply(refund, "0000", "");
    }
}
