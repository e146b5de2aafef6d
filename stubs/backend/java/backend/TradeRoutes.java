/*
 * Stand-in of the trade services (API /v1/trade/payment; O2 /trade/v1/tradeinfo, /trade/v2/trade/*,
 * crypto and pre-auth lists; O /mchnt/trade/*, trade page config, pos key), for the collection,
 * trade record, refund and cash-register features. A trade is created by a payment (a scanned code pays
 * at once; a QR, crypto or Octopus order waits until the customer pays it, see pay()), is then
 * listed, found by its number and refunded up to its amount (a second full refund is refused).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps every trade as a map in a list held in the Backend's shared state, and answers the
 * payment, trade list, stat, detail, query, refund, note, print count, channel config and pos key
 * routes from that list, all wired up in register(). A payment that names an earlier syssn either
 * completes a pre-auth (a new 800602 trade, with the pre-auth's cancel set to 1) or closes an
 * unpaid order. A payment with an auth code makes a scanned trade that is paid at once, or held at
 * 1145 after holdScans(). Any other payment makes an order at 1143 that only pay() turns to 0000.
 * A refund is a new trade of tradetp "refund" that points back through origssn; the original's
 * running refunded total caps later refunds, and its cancel becomes 3 once that total reaches the
 * amount. Trade numbers and pos keys draw on one counter shared by the class, and the class walks
 * or appends to the trade list only while holding that list's lock.
 */
public class TradeRoutes implements Backend.Routes {

    private static final AtomicLong SEQ = new AtomicLong(20261216000000L);

    /** Busicds of the channels of the starting trade page (scan, QR, and their cancel codes). */
    public static final String WECHAT_SCAN = "800208", WECHAT_QR = "800201", ALIPAY_SCAN = "800108",
            ALIPAY_QR = "800101", PAYME_QR = "805801", OCTOPUS = "805814", CRYPTO_QR = "809101",
            PREAUTH = "801801", PREAUTH_DONE = "800602", CANCEL = "800207";

    /** Every trade made, oldest first: maps with the fields of the trade detail. */
    public static List<Map<String, Object>> trades(Backend b) {
        return b.state("trades", ArrayList::new);
    }

    /** pos key of the cash-register link, by device. */
    static Map<String, Map<String, Object>> posKeys(Backend b) {
        return b.state("pos_keys", HashMap::new);
    }

    /** The customer pays an unpaid QR/crypto/Octopus order (what the customer's wallet does). */
    public static void pay(Backend b, String syssn) {
        Map<String, Object> t = find(b, syssn);
        if (t != null && "1143".equals(t.get("respcd"))) {
            t.put("respcd", "0000");
            t.put("sysdtm", now());
        }
    }

    /** Makes scanned codes wait for the customer's password (1145) until pay() is called. */
    public static void holdScans(Backend b) {
        b.state.put("hold_scans", Boolean.TRUE);
    }

    public static Map<String, Object> find(Backend b, String syssn) {
        synchronized (trades(b)) {
            for (Map<String, Object> t : trades(b)) {
                if (t.get("syssn").equals(syssn)) {
                    return t;
                }
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Map<String, Object> newTrade(Backend b, Map<String, Object> req, String busicd, String tradetp) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("syssn", String.valueOf(SEQ.incrementAndGet()));
        t.put("busicd", busicd);
        t.put("busitp", channelOf(busicd));
        t.put("tradetp", tradetp);
        t.put("txamt", Long.parseLong(String.valueOf(req.getOrDefault("txamt", "0"))));
        t.put("txcurrcd", req.getOrDefault("txcurrcd", "344"));
        t.put("txdtm", req.getOrDefault("txdtm", now()));
        t.put("sysdtm", now());
        t.put("out_trade_no", req.getOrDefault("out_trade_no", ""));
        t.put("userid", String.valueOf(UserRoutes.merchant(b).get("userid")));
        t.put("mchntnm", UserRoutes.merchant(b).get("shopname"));
        t.put("opuid", req.get("opuid"));
        t.put("clisn", req.get("clisn"));
        t.put("cancel", 0);
        t.put("note", "");
        t.put("refunded", 0L);
        t.put("print_num", 0);
        synchronized (trades(b)) {
            trades(b).add(t);
        }
        return t;
    }

    static String channelOf(String busicd) {
        if (busicd == null) {
            return "";
        }
        switch (busicd) {
            case WECHAT_SCAN:
            case WECHAT_QR:
                return "weixin";
            case ALIPAY_SCAN:
            case ALIPAY_QR:
                return "alipay";
            case PAYME_QR:
                return "payme";
            case OCTOPUS:
                return "octopus";
            case CRYPTO_QR:
                return "alchemy";
            case PREAUTH:
            case PREAUTH_DONE:
                return "alipay_preauth";
            default:
                return "other";
        }
    }

    private static JsonObject reply(Map<String, Object> t, String respcd, String msg) {
        JsonObject o = Backend.GSON.toJsonTree(t).getAsJsonObject();
        o.remove("refunded");
        o.remove("print_num");
        // In a payment answer "note" is the payer's note object; the merchant's text note is not sent.
        o.remove("note");
        if (t.get("payer_id") != null) {
            JsonObject payer = new JsonObject();
            payer.addProperty("payer_id", String.valueOf(t.get("payer_id")));
            payer.addProperty("payer_account", String.valueOf(t.get("payer_account")));
            o.add("note", payer);
        }
        o.addProperty("txamt", String.valueOf(t.get("txamt")));
        o.addProperty("respcd", respcd);
        o.addProperty("respmsg", msg);
        o.addProperty("resperr", msg);
        return o;
    }

    private static JsonObject refusal(String respcd, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("respcd", respcd);
        o.addProperty("respmsg", msg);
        o.addProperty("resperr", msg);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(Backend.Request r) {
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return Backend.GSON.fromJson(text, Map.class);
        }
        return new HashMap<>(r.params);
    }

    /** The API payment route: create scan/QR/crypto/Octopus orders, close unpaid ones, complete pre-auths. */
    Object payment(Backend b, Backend.Request r) {
        Map<String, Object> req = body(r);
        String busicd = String.valueOf(req.get("busicd"));
        Object txamt = req.get("txamt");
        if (txamt == null || !String.valueOf(txamt).matches("\\d+") || Long.parseLong(String.valueOf(txamt)) <= 0) {
            return refusal("1101", "invalid txamt");
        }
        Object syssn = req.get("syssn");
        if (syssn != null && !String.valueOf(syssn).isEmpty()) {
            Map<String, Object> orig = find(b, String.valueOf(syssn));
            if (orig == null) {
                return refusal("1136", "no such order");
            }
            if (PREAUTH.equals(orig.get("busicd"))) {
                long amt = Long.parseLong(String.valueOf(txamt));
                if (amt > (Long) orig.get("txamt") || Integer.valueOf(1).equals(orig.get("cancel"))) {
                    return refusal("1150", "amount beyond the pre-authorised amount");
                }
                orig.put("cancel", 1);
                Map<String, Object> done = newTrade(b, req, PREAUTH_DONE, "payment");
                done.put("origssn", orig.get("syssn"));
                done.put("respcd", "0000");
                return reply(done, "0000", "");
            }
            // A close of an order the customer has not paid.
            if (!"1143".equals(orig.get("respcd")) && !"1145".equals(orig.get("respcd"))) {
                return refusal("1297", "the order is already paid");
            }
            orig.put("respcd", "1136");
            orig.put("cancel", 2);
            JsonObject o = refusal("0000", "");
            o.addProperty("syssn", String.valueOf(orig.get("syssn")));
            return o;
        }
        Object authCode = req.get("auth_code");
        if (authCode != null && !String.valueOf(authCode).isEmpty()) {
            if (!String.valueOf(authCode).matches("\\d{10,24}")) {
                return refusal("1155", "invalid customer code");
            }
            Map<String, Object> t = newTrade(b, req, busicd, "payment");
            t.put("respcd", Boolean.TRUE.equals(b.state.get("hold_scans")) ? "1145" : "0000");
            if (PREAUTH.equals(busicd)) {
                // The wallet names its payer, from the code the customer shows.
                String code = String.valueOf(authCode);
                t.put("payer_id", "2088" + code.substring(code.length() - 10));
                t.put("payer_account", "cus***" + code.substring(code.length() - 4) + "@example.com");
            }
            return reply(t, String.valueOf(t.get("respcd")), "");
        }
        Map<String, Object> t = newTrade(b, req, busicd, "payment");
        t.put("respcd", "1143");
        JsonObject o = reply(t, "0000", "");
        o.addProperty("qr_code", "https://qr.example/pay/" + t.get("syssn"));
        o.addProperty("code_url", "https://qr.example/pay/" + t.get("syssn"));
        if (PAYME_QR.equals(busicd)) {
            o.addProperty("payme_logo", IconRoutes.url("payme"));
        }
        if (req.get("crypto_currency_id") != null) {
            o.addProperty("quantity", String.format(Locale.US, "%.6f", Long.parseLong(String.valueOf(txamt)) / 100.0 / 30000));
        }
        if (OCTOPUS.equals(busicd)) {
            JsonObject params = new JsonObject();
            params.addProperty("token", "tok" + t.get("syssn"));
            params.addProperty("ticket", "syssn=" + t.get("syssn") + "&txamt=" + t.get("txamt"));
            o.add("pay_params", params);
            o.addProperty("pay_type", busicd);
        }
        return o;
    }

    /** The trade in the head/body table of /trade/v1/tradeinfo. */
    static Map<String, Object> tradeTable(Map<String, Object> t) {
        List<String> head = Arrays.asList("respcd", "busicd", "cancel", "chnlsn", "clisn", "syssn", "sysdtm",
                "txdtm", "mchntnm", "userid", "txamt", "txcurrcd", "resperr", "out_trade_no");
        List<String> row = new ArrayList<>();
        for (String h : head) {
            Object v = "chnlsn".equals(h) ? "" : t.get(h);
            row.add(v == null ? "" : String.valueOf(v));
        }
        Map<String, Object> table = new LinkedHashMap<>();
        table.put("head", head);
        table.put("body", java.util.Collections.singletonList(row));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tradeinfo", table);
        return data;
    }

    /** The trades in the time range (inclusive, "yyyy-MM-dd HH:mm:ss"), channel list and shop (userid). */
    static List<Map<String, Object>> select(Backend b, Backend.Request r, boolean paidOnly) {
        String start = r.param("start_time"), end = r.param("end_time"), month = r.param("month");
        String busitp = r.param("busitp"), userid = r.param("userid");
        List<String> channels = busitp == null || busitp.isEmpty() ? null : Arrays.asList(busitp.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (trades(b)) {
            for (int i = trades(b).size() - 1; i >= 0; i--) {
                Map<String, Object> t = trades(b).get(i);
                String time = String.valueOf(t.get("sysdtm"));
                if (start != null && !start.isEmpty() && time.compareTo(start) < 0) continue;
                if (end != null && !end.isEmpty() && time.compareTo(end) > 0) continue;
                if (month != null && !month.isEmpty() && !time.replace("-", "").startsWith(month.replace("-", ""))) continue;
                if (channels != null && !channels.contains(t.get("busitp"))) continue;
                if (userid != null && !userid.isEmpty() && !userid.equals(t.get("userid"))) continue;
                if (paidOnly && !"0000".equals(t.get("respcd"))) continue;
                out.add(t);
            }
        }
        return out;
    }

    static Map<String, Object> listItem(Map<String, Object> t) {
        Map<String, Object> item = new LinkedHashMap<>(t);
        item.remove("refunded");
        item.put("id", t.get("syssn"));
        item.put("trade_txamt", String.valueOf(t.get("txamt")));
        // The amount ordered: the list strikes it through beside the amount paid when they differ.
        item.putIfAbsent("prepay_amt", t.get("txamt"));
        item.put("desc", t.get("note"));
        item.put("tags", new ArrayList<>());
        return item;
    }

    static Map<String, Object> totals(List<Map<String, Object>> trades) {
        long num = 0, amt = 0;
        for (Map<String, Object> t : trades) {
            long a = (Long) t.get("txamt");
            boolean refund = "refund".equals(t.get("tradetp"));
            num++;
            amt += refund ? -a : a;
        }
        Map<String, Object> stat = new LinkedHashMap<>();
        stat.put("total_num", num);
        stat.put("total_amt", amt);
        stat.put("order_amt", amt);
        return stat;
    }

    static Map<String, Object> detail(Backend b, Map<String, Object> t) {
        Map<String, Object> d = new LinkedHashMap<>(t);
        long refunded = (Long) t.get("refunded");
        boolean paid = "0000".equals(t.get("respcd")) && "payment".equals(t.get("tradetp"));
        d.remove("refunded");
        d.put("allow_refund", paid && refunded < (Long) t.get("txamt"));
        d.put("allow_refund_amt", paid ? (Long) t.get("txamt") - refunded : 0);
        d.put("allow_apply", paid && refunded < (Long) t.get("txamt") ? 3 : 1);
        d.put("refund_busicd", t.get("busicd"));
        d.put("nickname", t.get("mchntnm"));
        d.put("opuser", t.get("opuid") == null ? "" : t.get("opuid"));
        d.put("trade_txamt", String.valueOf(t.get("txamt")));
        return d;
    }

    private static Map<String, Object> required(Backend b, Backend.Request r) {
        Map<String, Object> t = find(b, r.require("syssn"));
        if (t == null) {
            throw new Backend.Fail("1136", "no such order");
        }
        return t;
    }

    /** A refund of part or all of what is left of a paid trade. */
    static Object refund(Backend b, Backend.Request r) {
        Map<String, Object> t = find(b, r.require("syssn"));
        if (t == null) {
            return refusal("1136", "no such order");
        }
        long amt;
        try {
            amt = Long.parseLong(r.require("refund_amt"));
        } catch (NumberFormatException e) {
            return refusal("1101", "invalid refund_amt");
        }
        long left = (Long) t.get("txamt") - (Long) t.get("refunded");
        if (!"0000".equals(t.get("respcd")) || !"payment".equals(t.get("tradetp"))) {
            return refusal("1297", "the trade can not be refunded");
        }
        if (amt <= 0 || amt > left) {
            return refusal("1298", "the refund amount exceeds the refundable amount");
        }
        t.put("refunded", (Long) t.get("refunded") + amt);
        if ((Long) t.get("refunded") >= (Long) t.get("txamt")) {
            t.put("cancel", 3);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("txamt", String.valueOf(amt));
        req.put("txcurrcd", t.get("txcurrcd"));
        req.put("out_trade_no", t.get("out_trade_no"));
        req.put("opuid", t.get("opuid"));
        Map<String, Object> refund = newTrade(b, req, String.valueOf(t.get("busicd")), "refund");
        refund.put("busitp", t.get("busitp"));
        refund.put("origssn", t.get("syssn"));
        refund.put("respcd", "0000");
        JsonObject o = reply(refund, "0000", "");
        o.addProperty("orig_syssn", String.valueOf(t.get("syssn")));
        return o;
    }

    static Map<String, Object> history(Backend b, String syssn) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (trades(b)) {
            for (Map<String, Object> t : trades(b)) {
                if (syssn.equals(t.get("origssn")) && "refund".equals(t.get("tradetp"))) {
                    Map<String, Object> h = new LinkedHashMap<>();
                    h.put("txamt", t.get("txamt"));
                    h.put("desc", "refund");
                    h.put("busicd", t.get("busicd"));
                    h.put("syssn", t.get("syssn"));
                    h.put("opuser", t.get("opuid") == null ? "" : t.get("opuid"));
                    h.put("sysdtm", t.get("sysdtm"));
                    list.add(h);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("history", list);
        return data;
    }

    static Map<String, Object> page(Backend b, Backend.Request r, List<Map<String, Object>> all) {
        // Pages count from 1, as the trade, crypto and pre-auth lists ask for them.
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int size = r.param("page_size") == null ? 20 : Integer.parseInt(r.param("page_size"));
        String beginId = r.param("id");
        int from = Math.max(0, (page - 1) * size);
        if (beginId != null && !beginId.isEmpty()) {
            from = 0;
            for (int i = 0; i < all.size(); i++) {
                if (beginId.equals(all.get(i).get("syssn"))) {
                    from = i + 1;
                }
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            items.add(listItem(all.get(i)));
        }
        // One stat a day ("yyyy-MM-dd"), as the list heads each day's rows with its date and totals.
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> t : all) {
            days.computeIfAbsent(String.valueOf(t.get("sysdtm")).substring(0, 10), d -> new ArrayList<>()).add(t);
        }
        if (days.isEmpty()) {
            days.put(r.param("start_time") == null ? "" : r.param("start_time"), all);
        }
        List<Map<String, Object>> stats = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            Map<String, Object> stat = totals(day.getValue());
            stat.put("date", day.getKey());
            stat.put("month", r.param("month") == null ? "" : r.param("month"));
            stats.add(stat);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("month", r.param("month"));
        data.put("list", items);
        data.put("stat", stats);
        data.put("trade_stat", stats);
        return data;
    }

    static List<Map<String, Object>> ofChannel(List<Map<String, Object>> trades, String busitp) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : trades) {
            if (busitp.equals(t.get("busitp"))) {
                out.add(t);
            }
        }
        return out;
    }

    static Map<String, Object> channel(String ptype, String pname, String scan, String qrcode) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("ptype", ptype);
        c.put("pname", pname);
        c.put("busicd", qrcode == null ? scan : qrcode);
        c.put("icon", IconRoutes.url(ptype));
        c.put("non_click_icon", IconRoutes.url(ptype + IconRoutes.REFUND));
        c.put("font_color", "#333333");
        c.put("non_click_font_color", "#999999");
        c.put("bg_color", "#FFFFFF");
        c.put("non_click_bg_color", "#F5F5F5");
        c.put("disable_home_pname", 0);
        if (scan != null) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("busicd", scan);
            s.put("businm", pname);
            s.put("cancel_busicd", CANCEL);
            s.put("title", pname);
            s.put("guide_text", "Scan the customer's code");
            c.put("scan", s);
        }
        if (qrcode != null) {
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("busicd", qrcode);
            q.put("businm", pname);
            q.put("cancel_busicd", CANCEL);
            q.put("title", pname);
            q.put("guide_text", "Ask the customer to scan");
            q.put("icon", IconRoutes.url(ptype));
            q.put("images", new ArrayList<>());
            c.put("qrcode", q);
        }
        return c;
    }

    /**
     * The "trade_config" list of the app configuration (/mchnt/user/v1/conf): the first entry is
     * "all", then one per channel with the busicds it covers (ptype) and their names.
     */
    public static List<Map<String, Object>> tradeConfig() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(tradeConfigEntry("all", "All", null, new String[0]));
        list.add(tradeConfigEntry("weixin", "WeChat Pay", "wechat", new String[]{WECHAT_SCAN, WECHAT_QR}));
        list.add(tradeConfigEntry("alipay", "Alipay", "alipay", new String[]{ALIPAY_SCAN, ALIPAY_QR}));
        list.add(tradeConfigEntry("payme", "PayMe", "payme", new String[]{PAYME_QR}));
        list.add(tradeConfigEntry("octopus", "Octopus", "octopus", new String[]{OCTOPUS}));
        list.add(tradeConfigEntry("alchemy", "Crypto", "alchemy", new String[]{CRYPTO_QR}));
        list.add(tradeConfigEntry("alipay_preauth", "Alipay pre-authorisation", "alipay", new String[]{PREAUTH, PREAUTH_DONE}));
        return list;
    }

    /** picon: the channel's icons by the trade's situation, as the app reads them: normal, frozen, refund. */
    private static Map<String, Object> tradeConfigEntry(String pcode, String name, String icon, String[] busicds) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("pcode", pcode);
        c.put("choose_name", name);
        c.put("choose_icon", "");
        c.put("enable_choose", 1);
        c.put("user_type", "");
        c.put("ptype", Arrays.asList(busicds));
        List<String> names = new ArrayList<>();
        for (String ignored : busicds) {
            names.add(name);
        }
        c.put("ptype_name", names);
        c.put("picon", icon == null ? new ArrayList<>() : Arrays.asList(IconRoutes.url(icon),
                IconRoutes.url(icon + IconRoutes.FROZEN), IconRoutes.url(icon + IconRoutes.REFUND)));
        return c;
    }

    @Override
    public void register(Backend b) {
        b.route("/v1/trade/payment", r -> payment(b, r));
        b.route("/trade/v1/tradeinfo", r -> tradeTable(required(b, r)));
        b.route("/trade/v2/trade/list", r -> page(b, r, select(b, r, false)));
        b.route("/trade/v2/trade/stat", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("stat", totals(select(b, r, true)));
            data.put("userids", new ArrayList<>());
            data.put("opuids", new ArrayList<>());
            return data;
        });
        b.route("/trade/v2/trade/add_note", r -> {
            required(b, r).put("note", r.require("note"));
            return new HashMap<>();
        });
        b.route("/trade/v2/crypto_trade/add_note", r -> {
            required(b, r).put("note", r.require("note"));
            return new HashMap<>();
        });
        b.route("/trade/v2/trade/refund_history", r -> history(b, r.require("syssn")));
        b.route("/trade/v2/crypto_trade/refund_history", r -> history(b, r.require("syssn")));
        b.route("/mchnt/trade/detail", r -> detail(b, required(b, r)));
        b.route("/mchnt/trade/query", r -> {
            String outTradeNo = r.param("out_trade_no");
            if (r.param("syssn") != null && !r.param("syssn").isEmpty()) {
                return detail(b, required(b, r));
            }
            synchronized (trades(b)) {
                for (Map<String, Object> t : trades(b)) {
                    if (outTradeNo != null && outTradeNo.equals(t.get("out_trade_no"))) {
                        return detail(b, t);
                    }
                }
            }
            throw new Backend.Fail("1136", "no such order");
        });
        b.route("/mchnt/trade/refund", r -> refund(b, r));
        b.route("/mchnt/trade/add/refund", r -> {
            Map<String, Object> t = required(b, r);
            t.put("refund_apply", r.require("refund_amt"));
            return new HashMap<>();
        });
        b.route("/mchnt/trade/count/print", r -> {
            Map<String, Object> t = required(b, r);
            t.put("print_num", (Integer) t.get("print_num") + Integer.parseInt(r.require("num")));
            return new HashMap<>();
        });
        b.route("/mchnt/trade/get/print_num", r -> {
            Map<String, Object> data = new HashMap<>();
            data.put("num", required(b, r).get("print_num"));
            return data;
        });
        b.route("/trade/v2/crypto_trade/currency", r -> {
            Map<String, Object> coin = new LinkedHashMap<>();
            coin.put("crypto_currency_id", 1);
            coin.put("memo", "Bitcoin");
            coin.put("name", "BTC");
            coin.put("icon", "");
            coin.put("quick", "blockchain");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("blockchain", java.util.Collections.singletonList(coin));
            data.put("lightning", new ArrayList<>());
            return data;
        });
        b.route("/mchnt/alchemy/guide", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "How the customer pays with crypto");
            data.put("link", "");
            return data;
        });
        b.route("/mchnt/user/v1/trade_page/config", r -> {
            List<Map<String, Object>> config = new ArrayList<>();
            config.add(channel("wechat", "WeChat Pay", WECHAT_SCAN, WECHAT_QR));
            config.add(channel("alipay", "Alipay", ALIPAY_SCAN, ALIPAY_QR));
            config.add(channel("payme", "PayMe", null, PAYME_QR));
            config.add(channel("octopus", "Octopus", null, OCTOPUS));
            config.add(channel("alchemy", "Crypto", null, CRYPTO_QR));
            // Alipay pre-authorisation: the customer's code is scanned and the amount frozen.
            config.add(channel("alipay_preauth", "Alipay pre-authorisation", PREAUTH, null));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("trade_page_config", config);
            return data;
        });
        b.route("/mchnt/app/pos_key/generate", r -> posKey(b, body(r), true));
        b.route("/mchnt/app/pos_key/query", r -> posKey(b, new HashMap<>(r.params), false));
    }

    /** The pos key of a device: generate makes a new one, query answers the current one (or none). */
    static Map<String, Object> posKey(Backend b, Map<String, Object> req, boolean generate) {
        String device = String.valueOf(req.getOrDefault("device_id", req.getOrDefault("udid", "")));
        Map<String, Object> key = posKeys(b).get(device);
        if (generate) {
            key = new LinkedHashMap<>();
            key.put("userid", String.valueOf(UserRoutes.merchant(b).get("userid")));
            // 32 hex digits: an AES-256 key for the cash-register messages.
            key.put("pos_key", String.format("%016x%016x", SEQ.incrementAndGet() * 2654435761L, System.nanoTime()));
            key.put("is_encrypt", true);
            posKeys(b).put(device, key);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", key);
        return data;
    }
}
