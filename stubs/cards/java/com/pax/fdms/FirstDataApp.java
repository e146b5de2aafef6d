/*
 * Stand-in of the First Data acquirer app (package com.pax.fdms.base24, a host app reached by
 * intent, not served), for the card payments of FdSwipingCardActivity. answer(request) plays the
 * app's part for one request intent and gives the result intent it would return: a sale or
 * instalment charges the card the run presents (present) unless the run has the issuer decline it
 * (decline); a void or reprint finds its invoice number in the batch; a settlement totals the batch
 * per acquirer (all of them when no acquirer is named) and opens the next batch. A run hands the
 * answer back through Robolectric's ShadowActivity.receiveResult.
 */
package com.pax.fdms;

import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirstDataApp {

    public static final String MERCHANT_NAME = "STAND-IN MERCHANT", MERCHANT_ID = "000000000000002", TERMINAL_ID = "00000002";

    static String cardNo;
    static String acquirer;
    static boolean declined;
    static long invoice;
    static long batch = 1;
    /** The open batch: each sale with its invoice number, amount, acquirer and voided flag. */
    static final List<Map<String, Object>> BATCH = new ArrayList<>();

    public static void present(String card, String acquirerName) {
        cardNo = card;
        acquirer = acquirerName;
        declined = false;
    }

    public static void decline() {
        declined = true;
    }

    public static void reset() {
        cardNo = null;
        invoice = 0;
        batch = 1;
        BATCH.clear();
    }

    static String p(String key) {
        return "_fdms_response_" + key;
    }

    static String money(long cents) {
        return String.format(Locale.US, "HKD %,.2f", cents / 100.0);
    }

    public static Intent answer(Intent request) {
        int type = request.getIntExtra("_fdms_command_type", 0);
        Intent result = new Intent();
        result.putExtra("_fdms_command_type", type);
        switch (type) {
            case 5:
            case 17:
                sale(request, result);
                break;
            case 6:
            case 12: {
                Map<String, Object> t = find(request.getIntExtra("_fdms_request_invoice_no", -1));
                if (t == null || type == 6 && Boolean.TRUE.equals(t.get("voided"))) {
                    fail(result, 25, "Original transaction not found");
                } else {
                    if (type == 6) t.put("voided", true);
                    fill(result, t);
                }
                break;
            }
            case 11:
                settle(request.getStringExtra("_fdms_response_acquirer_name"), result);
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
        long amount = request.getLongExtra("_fdms_request_amount", 0);
        if (cardNo == null) {
            fail(result, 99, "No card presented");
        } else if (amount <= 0) {
            fail(result, 13, "Invalid amount");
        } else if (declined) {
            fail(result, 5, "Do not honour");
        } else {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("invoice", ++invoice);
            t.put("amount", amount);
            t.put("card", cardNo);
            t.put("acquirer", acquirer);
            t.put("time", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
            t.put("voided", false);
            BATCH.add(t);
            fill(result, t);
        }
    }

    static Map<String, Object> find(long invoiceNo) {
        for (Map<String, Object> t : BATCH) {
            if ((Long) t.get("invoice") == invoiceNo) return t;
        }
        return null;
    }

    static void fill(Intent result, Map<String, Object> t) {
        String card = (String) t.get("card");
        long no = (Long) t.get("invoice");
        result.putExtra(p("code"), 0);
        result.putExtra(p("message"), "Approved");
        result.putExtra(p("merchant_name"), MERCHANT_NAME);
        result.putExtra(p("merchant_id"), MERCHANT_ID);
        result.putExtra(p("terminal_id"), TERMINAL_ID);
        result.putExtra(p("card_no"), card.substring(0, 6) + "******" + card.substring(card.length() - 4));
        result.putExtra(p("trace_no"), no);
        result.putExtra(p("invoice_no"), no);
        result.putExtra(p("batch_no"), batch);
        result.putExtra(p("issuer_name"), t.get("acquirer") + " ISSUER");
        result.putExtra(p("acquirer_name"), (String) t.get("acquirer"));
        result.putExtra(p("ref_no"), String.format(Locale.US, "%012d", no));
        result.putExtra(p("trans_time"), (String) t.get("time"));
        result.putExtra(p("amount"), money((Long) t.get("amount")));
        result.putExtra(p("tip_amount"), money(0));
        result.putExtra(p("app_code"), String.format(Locale.US, "%06d", Math.abs(card.hashCode() + no) % 1000000));
        result.putExtra(p("enter_mode"), "C");
        result.putExtra(p("app"), (String) t.get("acquirer"));
    }

    static void settle(String which, Intent result) {
        Map<String, Bundle> totals = new LinkedHashMap<>();
        for (Map<String, Object> t : BATCH) {
            String acq = (String) t.get("acquirer");
            if (which != null && !acq.equals(which)) continue;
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
        BATCH.removeIf(t -> which == null || t.get("acquirer").equals(which));
        batch++;
    }
}
