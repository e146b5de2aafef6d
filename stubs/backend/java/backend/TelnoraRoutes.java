/*
 * Stand-in of the card-reader trade host of the China A8 terminal's trade SDK (API v1/manage/*
 * and v1/trade/payment2, cancel2, icnotice, balance), for the swipe-card payments of
 * com.cyrabex.easeui.SwipeCardActivity. The host keeps each terminal's keys: a master key it hands
 * out in the clear (update_tmk) and working keys under it (qpos_sign). A payment is checked as a
 * host does: the MAC over track and PIN blocks under the MAC key, the track decrypted under the
 * data key, the PIN block under the PIN key against the card's PIN when the run set one
 * (cardPin), the card number's check digit and the run's decline list (CardRoutes.decline).
 * Approved payments join the trade table of TradeRoutes.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TelnoraRoutes implements Backend.Routes {

    private static final AtomicLong SEQ = new AtomicLong(70000000L);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Keys by terminal id: tmk, key_version, pinkey, mackey, deskey (clear, hex). */
    public static Map<String, Map<String, String>> terminals(Backend b) {
        return b.state("telnora_terminals", HashMap::new);
    }

    /** PINs of cards, by card number, that the host checks. */
    public static Map<String, String> cardPins(Backend b) {
        return b.state("telnora_card_pins", HashMap::new);
    }

    public static void cardPin(Backend b, String pan, String pin) {
        cardPins(b).put(pan, pin);
    }

    @Override
    public void register(Backend b) {
        b.route("/v1/manage/init", r -> {
            JsonObject o = ok();
            o.addProperty("reversal_retries", "3");
            o.addProperty("offline_timeout", "20");
            o.addProperty("online_timeout", "50");
            return o;
        });
        b.route("/v1/manage/active", r -> active(b, CardRoutes.body(r)));
        b.route("/v1/manage/update_tmk", r -> masterKey(b, CardRoutes.body(r)));
        b.route("/v1/manage/qpos_sign", r -> workKeys(b, CardRoutes.body(r)));
        b.route("/v1/trade/payment2", r -> payment(b, CardRoutes.body(r)));
        b.route("/v1/trade/cancel2", r -> cancel(b, CardRoutes.body(r)));
        b.route("/v1/trade/icnotice", r -> ok());
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("respcd", "0000");
        o.addProperty("resperr", "");
        o.addProperty("respmsg", "");
        return o;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x & 0xFF));
        return sb.toString();
    }

    static byte[] bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    static byte[] des3(int mode, String keyHex, byte[] data) {
        try {
            byte[] key = bytes(keyHex);
            byte[] k = java.util.Arrays.copyOf(key, 24);
            if (key.length == 16) System.arraycopy(key, 0, k, 16, 8);
            Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(mode, new SecretKeySpec(k, "DESede"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new Backend.Fail("1101", "bad key or block");
        }
    }

    static String newKey() {
        byte[] k = new byte[16];
        RANDOM.nextBytes(k);
        return hex(k);
    }

    static Map<String, String> terminal(Backend b, Map<String, Object> req) {
        String tid = CardRoutes.str(req.get("terminalid"));
        if (tid.isEmpty()) throw new Backend.Fail("1101", "missing terminalid");
        return terminals(b).computeIfAbsent(tid, t -> new HashMap<>());
    }

    /** The terminal needs a (new) master key when it has none or reports another version. */
    static Object active(Backend b, Map<String, Object> req) {
        Map<String, String> t = terminal(b, req);
        JsonObject o = ok();
        String version = CardRoutes.str(req.get("key_version"));
        o.addProperty("need_update", t.get("tmk") == null || !version.equals(t.get("key_version")) ? "1" : "0");
        o.addProperty("appid", "A8" + CardRoutes.str(req.get("terminalid")));
        o.addProperty("userid", CardRoutes.str(UserRoutes.merchant(b).get("userid")));
        o.addProperty("busicd", CardRoutes.str(req.get("busicd")));
        return o;
    }

    static Object masterKey(Backend b, Map<String, Object> req) {
        Map<String, String> t = terminal(b, req);
        t.put("tmk", newKey());
        t.put("key_version", String.valueOf(Integer.parseInt(t.getOrDefault("key_version", "0")) + 1));
        t.remove("pinkey");
        JsonObject o = ok();
        o.addProperty("tmk", t.get("tmk"));
        o.addProperty("key_version", t.get("key_version"));
        return o;
    }

    /** New working keys, each sent encrypted under the terminal's master key. */
    static Object workKeys(Backend b, Map<String, Object> req) {
        Map<String, String> t = terminal(b, req);
        if (t.get("tmk") == null) return refusal("1104", "terminal has no master key");
        JsonObject o = ok();
        for (String name : new String[]{"pinkey", "mackey", "deskey"}) {
            t.put(name, newKey());
            o.addProperty(name, hex(des3(Cipher.ENCRYPT_MODE, t.get("tmk"), bytes(t.get(name)))));
        }
        return o;
    }

    static JsonObject refusal(String respcd, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("respcd", respcd);
        o.addProperty("resperr", msg);
        o.addProperty("respmsg", msg);
        return o;
    }

    /** XOR of the 8-byte blocks of the hex text (dashes dropped, zero-padded), as the terminal MACs. */
    static byte[] xorBlocks(String hex) {
        hex = hex.replace("-", "");
        if (hex.length() % 16 != 0) hex += "0000000000000000".substring(hex.length() % 16);
        byte[] all = bytes(hex);
        byte[] x = new byte[8];
        for (int i = 0; i < all.length; i++) x[i % 8] ^= all[i];
        return x;
    }

    /** A track block: the 16 hex digits before the last two are encrypted under the data key. */
    static String clearTrack(String block, String desKey) {
        boolean odd = block.length() % 2 == 1;
        String s = odd ? block + "0" : block;
        String pre = s.substring(0, s.length() - 18), post = s.substring(s.length() - 2);
        String mid = hex(des3(Cipher.DECRYPT_MODE, desKey, bytes(s.substring(s.length() - 18, s.length() - 2))));
        String clear = pre + mid + post;
        return odd ? clear.substring(0, clear.length() - 1) : clear;
    }

    /** The PIN in an ISO 9564 format 0 block, XOR-ed with "000" and the card number's last 13 digits. */
    static String clearPin(String pinBlockHex, String pinKey, String pan) {
        byte[] block = des3(Cipher.DECRYPT_MODE, pinKey, bytes(pinBlockHex));
        String digits = pan.length() >= 13 ? pan.substring(pan.length() - 13) : pan;
        String panField = ("0000000000000000" + digits).substring(digits.length());
        byte[] p = bytes(panField);
        for (int i = 0; i < 8; i++) block[i] ^= p[i];
        String field = hex(block);
        int n = Integer.parseInt(field.substring(0, 2));
        return field.substring(2, 2 + n);
    }

    static Object payment(Backend b, Map<String, Object> req) {
        Map<String, String> t = terminal(b, req);
        if (t.get("mackey") == null) return refusal("1104", "terminal not signed on");
        String txamt = CardRoutes.str(req.get("txamt"));
        if (!txamt.matches("\\d+") || Long.parseLong(txamt) <= 0) return refusal("1101", "invalid txamt");
        String track = CardRoutes.str(req.get("trackdata"));
        String pinBlock = CardRoutes.str(req.get("cardpin"));
        String mac = hex(java.util.Arrays.copyOf(des3(Cipher.ENCRYPT_MODE, t.get("mackey"), xorBlocks(track + pinBlock)), 8));
        if (!mac.equalsIgnoreCase(CardRoutes.str(req.get("mac")))) return refusal("1107", "MAC check failed");
        String track2 = clearTrack(track.split("-")[0], t.get("deskey"));
        String pan = track2.split("D")[0];
        String respcd = "0000";
        if (!CardRoutes.luhn(pan)) {
            respcd = "1102";
        } else if (!pinBlock.matches("F+") && cardPins(b).containsKey(pan)
                && !cardPins(b).get(pan).equals(clearPin(pinBlock, t.get("pinkey"), pan))) {
            respcd = "1055";
        } else if (CardRoutes.declines(b).contains(pan)) {
            respcd = "1005";
        }
        Map<String, Object> merchant = UserRoutes.merchant(b);
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("syssn", String.valueOf(SEQ.incrementAndGet()));
        trade.put("busicd", CardRoutes.str(req.get("busicd")));
        trade.put("busitp", "card");
        trade.put("tradetp", "payment");
        trade.put("txamt", Long.parseLong(txamt));
        trade.put("txcurrcd", CardRoutes.str(req.getOrDefault("txcurrcd", "156")));
        trade.put("txdtm", CardRoutes.str(req.get("txdtm")));
        trade.put("sysdtm", TradeRoutes.now());
        trade.put("clisn", CardRoutes.str(req.get("clisn")));
        trade.put("out_trade_no", "");
        trade.put("userid", CardRoutes.str(merchant.get("userid")));
        trade.put("mchntnm", merchant.get("shopname"));
        trade.put("opuid", req.get("opuid"));
        trade.put("cancel", 0);
        trade.put("note", "");
        trade.put("refunded", 0L);
        trade.put("print_num", 0);
        trade.put("respcd", respcd);
        trade.put("cardno", pan.length() > 10 ? pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4) : pan);
        if ("0000".equals(respcd)) {
            synchronized (TradeRoutes.trades(b)) {
                TradeRoutes.trades(b).add(trade);
            }
        }
        JsonObject o = refusal(respcd, "0000".equals(respcd) ? "" : message(respcd));
        for (String key : new String[]{"syssn", "busicd", "txcurrcd", "txdtm", "clisn", "userid", "mchntnm", "sysdtm"}) {
            o.addProperty(key, CardRoutes.str(trade.get(key)));
        }
        o.addProperty("txamt", txamt);
        o.addProperty("terminalid", CardRoutes.str(req.get("terminalid")));
        o.addProperty("psamid", CardRoutes.str(req.get("psamid")));
        o.addProperty("appid", CardRoutes.str(req.get("appid")));
        o.addProperty("cardtp", "02");
        o.addProperty("cardno", CardRoutes.str(trade.get("cardno")));
        o.addProperty("cardexpire", track2.contains("D") && track2.length() > track2.indexOf('D') + 4
                ? track2.substring(track2.indexOf('D') + 1, track2.indexOf('D') + 5) : "");
        o.addProperty("iccdata", "");
        return o;
    }

    static String message(String respcd) {
        switch (respcd) {
            case "1055": return "wrong PIN";
            case "1005": return "declined by the issuer";
            default: return "invalid card number";
        }
    }

    /** Voids a card-reader payment named by its syssn (orig syssn) on the same terminal. */
    static Object cancel(Backend b, Map<String, Object> req) {
        String orig = CardRoutes.str(req.getOrDefault("orig_syssn", req.get("syssn")));
        Map<String, Object> t = TradeRoutes.find(b, orig);
        if (t == null || !"card".equals(t.get("busitp"))) return refusal("1136", "no such order");
        if (!Integer.valueOf(0).equals(t.get("cancel"))) return refusal("1297", "the trade can not be voided");
        t.put("cancel", 2);
        JsonObject o = ok();
        o.addProperty("syssn", String.valueOf(SEQ.incrementAndGet()));
        o.addProperty("orig_syssn", orig);
        o.addProperty("txamt", CardRoutes.str(t.get("txamt")));
        o.addProperty("clisn", CardRoutes.str(req.get("clisn")));
        o.addProperty("txdtm", CardRoutes.str(req.get("txdtm")));
        return o;
    }
}
