/*
 * Stand-in of the GlobalPay acquirer app (package com.pax.globalpay, a host app reached by intent,
 * not served), for the card payments of GpSwipingCardActivity. answer(request) plays the app's
 * part for one request intent and gives the result intent it would return: a sale charges the card
 * the run presents (present) unless the run has the issuer decline it (decline); a void, reprint or
 * lookup finds its trace number in the batch; an adjust (command 9, which carries nothing: the
 * merchant picks the sale and keys the new amount in the app) changes the sale the run names
 * (adjust) to the new amount the run gives; a settlement totals the batch per acquirer and opens
 * the next batch. A run hands the answer back through Robolectric's ShadowActivity.receiveResult.
 */
package com.pax.globalpay;

import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GlobalPayApp {

    public static final String MERCHANT_NAME = "STAND-IN MERCHANT", MERCHANT_ID = "000000000000001", TERMINAL_ID = "00000001";

    static String cardNo;
    static String acquirer;
    static boolean declined;
    /** What the merchant keys in the app for an adjust: the sale's trace number and its new amount. */
    static long adjustTrace = -1, adjustAmount;
    static long trace;
    static long batch = 1;
    /** The open batch: each sale with its trace number, amount, acquirer and voided flag. */
    static final List<Map<String, Object>> BATCH = new ArrayList<>();

    public static void present(String card, String acquirerName) {
        cardNo = card;
        acquirer = acquirerName;
        declined = false;
    }

    public static void decline() {
        declined = true;
    }

    /** The merchant picks the sale by its trace number in the app and keys its new amount. */
    public static void adjust(long traceNo, long newAmount) {
        adjustTrace = traceNo;
        adjustAmount = newAmount;
    }

    public static void reset() {
        cardNo = null;
        adjustTrace = -1;
        trace = 0;
        batch = 1;
        BATCH.clear();
    }

    static String p(String key) {
        return "_globalpay_response_" + key;
    }

    public static Intent answer(Intent request) {
        int type = request.getIntExtra("_globalpay_command_type", 0);
        Intent result = new Intent();
        result.putExtra("_globalpay_command_type", type);
        result.putExtra("_globalpay_app_id", request.getStringExtra("_globalpay_app_id"));
        switch (type) {
            case 5:
                sale(request, result);
                break;
            case 6:
            case 12:
            case 14: {
                Map<String, Object> t = find(request.getIntExtra("_globalpay_request_trace_no", -1));
                if (t == null || type == 6 && Boolean.TRUE.equals(t.get("voided"))) {
                    fail(result, 25, "Original transaction not found");
                } else {
                    if (type == 6) t.put("voided", true);
                    fill(result, t);
                }
                break;
            }
            case 9: {
                Map<String, Object> t = find((int) adjustTrace);
                if (t == null || Boolean.TRUE.equals(t.get("voided"))) {
                    fail(result, 25, "Original transaction not found");
                } else if (adjustAmount <= 0) {
                    fail(result, 13, "Invalid amount");
                } else {
                    t.put("amount", adjustAmount);
                    fill(result, t);
                }
                adjustTrace = -1;
                break;
            }
            case 11:
                settle(request.getStringExtra("_globalpay_request_acquirer"), result);
                break;
            default:
                fail(result, 12, "Unsupported transaction");
        }
        return result;
    }

    static void fail(Intent result, int code, String message) {
        result.putExtra(p("code"), code);
        result.putExtra(p("message"), message);
    }

    static void sale(Intent request, Intent result) {
        long amount = request.getLongExtra("_globalpay_request_amount", 0);
        if (cardNo == null) {
            fail(result, 99, "No card presented");
            return;
        }
        if (amount <= 0) {
            fail(result, 13, "Invalid amount");
            return;
        }
        if (declined) {
            fail(result, 5, "Do not honour");
            return;
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("trace", ++trace);
        t.put("amount", amount);
        t.put("tip", request.getLongExtra("_globalpay_request_tip_amount", 0));
        t.put("card", cardNo);
        t.put("acquirer", acquirer);
        t.put("time", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
        t.put("voided", false);
        BATCH.add(t);
        fill(result, t);
    }

    static Map<String, Object> find(int traceNo) {
        for (Map<String, Object> t : BATCH) {
            if ((Long) t.get("trace") == traceNo) return t;
        }
        return null;
    }

    static void fill(Intent result, Map<String, Object> t) {
        String card = (String) t.get("card");
        result.putExtra(p("code"), 0);
        result.putExtra(p("message"), "Approved");
        result.putExtra(p("merchant_name"), MERCHANT_NAME);
        result.putExtra(p("merchant_id"), MERCHANT_ID);
        result.putExtra(p("terminal_id"), TERMINAL_ID);
        result.putExtra(p("card_no"), card.substring(0, 6) + "******" + card.substring(card.length() - 4));
        result.putExtra(p("trace_no"), (Long) t.get("trace"));
        result.putExtra(p("batch_no"), batch);
        result.putExtra(p("issuer_name"), t.get("acquirer") + " ISSUER");
        result.putExtra(p("acquirer_name"), (String) t.get("acquirer"));
        result.putExtra(p("ref_no"), String.format(Locale.US, "%012d", (Long) t.get("trace")));
        result.putExtra(p("trans_time"), (String) t.get("time"));
        result.putExtra(p("amount"), String.valueOf(t.get("amount")));
        result.putExtra(p("tip_amount"), String.valueOf(t.get("tip")));
        result.putExtra(p("app_code"), String.format(Locale.US, "%06d", Math.abs(card.hashCode() + (Long) t.get("trace")) % 1000000));
        result.putExtra(p("enter_mode"), "C");
        result.putExtra(p("app"), (String) t.get("acquirer"));
    }

    /** Totals of the open batch for one acquirer, or for each acquirer when it is "All". */
    static void settle(String which, Intent result) {
        Map<String, Bundle> totals = new LinkedHashMap<>();
        for (Map<String, Object> t : BATCH) {
            String acq = (String) t.get("acquirer");
            if (!"All".equals(which) && !acq.equals(which)) continue;
            Bundle b = totals.computeIfAbsent(acq, a -> {
                Bundle nb = new Bundle();
                nb.putString(p("merchant_name"), MERCHANT_NAME);
                nb.putString(p("merchant_id"), MERCHANT_ID);
                nb.putString(p("terminal_id"), TERMINAL_ID);
                nb.putLong(p("batch_no"), batch);
                nb.putString(p("trans_time"), new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
                nb.putString(p("acquirer_name"), a);
                return nb;
            });
            String kind = Boolean.TRUE.equals(t.get("voided")) ? "sale_void" : "sale";
            b.putLong(p(kind + "_total_amount"), b.getLong(p(kind + "_total_amount")) + (Long) t.get("amount"));
            b.putLong(p(kind + "_total_num"), b.getLong(p(kind + "_total_num")) + 1);
        }
        result.putExtra(p("code"), 0);
        result.putExtra(p("message"), "Settled");
        result.putExtra(p("settle_list_size"), totals.size());
        int i = 0;
        for (Bundle b : totals.values()) {
            result.putExtra(p("settle_list") + i++, b);
        }
        BATCH.removeIf(t -> "All".equals(which) || t.get("acquirer").equals(which));
        batch++;
    }
}
