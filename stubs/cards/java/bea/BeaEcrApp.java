/*
 * Stand-in of the BEA bank's card app (its ECR entry, action android.intent.action.BEA_ECR, a host
 * app reached by intent, not served), for the card payments of BeaSwipingCardActivity.
 * answer(request) plays the app's part for one request intent and gives the result intent it would
 * return: a sale charges the card the run presents (present) unless the run has the issuer decline
 * it (decline); a void or lookup finds its trace number in the batch (GETTXN ALL lists it); an
 * adjust finds the sale by the trace number it sends and keeps the new amount the merchant keys in
 * the app (the run gives it: adjust); a settlement totals the batch per acquirer and opens the next
 * batch; sign-on is accepted. A run hands the answer back through Robolectric's
 * ShadowActivity.receiveResult.
 */
package bea;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BeaEcrApp {

    public static final String MERCHANT_NAME = "STAND-IN MERCHANT", MERCHANT_ID = "000000000000003", TERMINAL_ID = "00000003";

    static String cardNo;
    static boolean declined;
    /** The new amount the merchant keys in the app for an adjust. */
    static long adjustAmount;
    static long trace;
    static long batch = 1;
    /** The open batch: each sale's extras as the app returns them. */
    static final List<Map<String, String>> BATCH = new ArrayList<>();
    static final String[] FIELDS = {"AMOUNT", "DATE_TIME", "TRANS_TYPE", "STATUS", "TRACE_NO", "CARD_NO", "EXPIRY_DATE",
            "BATCH_NO", "REF_NO", "APP_CODE", "ARQC", "ATC", "TC", "APP_LABEL", "AID", "MERCHANT_ID", "MERCHANT_NAME",
            "MERCHANT_ADDR", "TERMINAL_ID", "ACQUIRER_NAME", "ISSUER", "ENTRY_MODE", "SIGNATUREMSG"};

    public static void present(String card) {
        cardNo = card;
        declined = false;
    }

    public static void decline() {
        declined = true;
    }

    /** The merchant keys the sale's new amount in the app. */
    public static void adjust(long newAmount) {
        adjustAmount = newAmount;
    }

    public static void reset() {
        cardNo = null;
        adjustAmount = 0;
        trace = 0;
        batch = 1;
        BATCH.clear();
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static Intent answer(Intent request) {
        Intent result = new Intent().putExtra("ERROR_CODE", 0).putExtra("ECR_REF_NO", String.valueOf(System.nanoTime()));
        String no = request.getStringExtra("TRACE_NO");
        switch (String.valueOf(request.getStringExtra("TYPE"))) {
            case "SALE":
                return sale(request, result);
            case "VOID":
            case "GETTXN": {
                if ("ALL".equals(no)) return list(result);
                Map<String, String> t = find(no);
                if (t == null || "VOID".equals(request.getStringExtra("TYPE")) && "VOIDED".equals(t.get("STATUS"))) {
                    return fail(result, 25, "Original transaction not found");
                }
                if ("VOID".equals(request.getStringExtra("TYPE"))) t.put("STATUS", "VOIDED");
                return fill(result, t);
            }
            case "ADJUST": {
                Map<String, String> t = find(no);
                if (t == null || "VOIDED".equals(t.get("STATUS"))) return fail(result, 25, "Original transaction not found");
                if (adjustAmount <= 0) return fail(result, 13, "Invalid amount");
                t.put("AMOUNT", String.valueOf(adjustAmount));
                adjustAmount = 0;
                return fill(result, t);
            }
            case "SETTLE":
                return settle(result);
            case "SIGNON":
                return result;
            default:
                return fail(result, 12, "Unsupported transaction");
        }
    }

    static Intent fail(Intent result, int code, String message) {
        return result.putExtra("ERROR_CODE", code).putExtra("ERROR_DESC", message);
    }

    static Intent sale(Intent request, Intent result) {
        String amount = request.getStringExtra("AMOUNT");
        if (cardNo == null) return fail(result, 99, "No card presented");
        if (amount == null || !amount.matches("\\d+") || Long.parseLong(amount) <= 0) return fail(result, 13, "Invalid amount");
        if (declined) return fail(result, 5, "Do not honour");
        Map<String, String> t = new LinkedHashMap<>();
        String no = String.format(Locale.US, "%06d", ++trace);
        String[] values = {amount, now(), "SALE", "", no, cardNo.substring(0, 6) + "******" + cardNo.substring(cardNo.length() - 4),
                "3012", String.format(Locale.US, "%06d", batch), String.format(Locale.US, "%012d", trace),
                String.format(Locale.US, "%06d", Math.abs(cardNo.hashCode() + trace) % 1000000), "", "", "", "UNIONPAY",
                "A000000333010101", MERCHANT_ID, MERCHANT_NAME, "", TERMINAL_ID, request.getStringExtra("ACQUIRER_NAME"),
                "CUP", "C", "NO SIGNATURE REQUIRED"};
        for (int i = 0; i < FIELDS.length; i++) t.put(FIELDS[i], values[i]);
        BATCH.add(t);
        return fill(result, t);
    }

    static Map<String, String> find(String no) {
        for (Map<String, String> t : BATCH) {
            if (t.get("TRACE_NO").equals(no)) return t;
        }
        return null;
    }

    static Intent fill(Intent result, Map<String, String> t) {
        for (Map.Entry<String, String> e : t.entrySet()) result.putExtra(e.getKey(), e.getValue());
        return result;
    }

    static Intent list(Intent result) {
        for (String field : FIELDS) {
            String[] column = new String[BATCH.size()];
            for (int i = 0; i < column.length; i++) column[i] = BATCH.get(i).get(field);
            result.putExtra(field, column);
        }
        return result.putExtra("NO_OF_RECORD", String.valueOf(BATCH.size()));
    }

    /** One row per acquirer (no issuer): counts and amounts of its sales, voided sales apart. */
    static Intent settle(Intent result) {
        Map<String, long[]> rows = new LinkedHashMap<>();
        for (Map<String, String> t : BATCH) {
            long[] row = rows.computeIfAbsent(t.get("ACQUIRER_NAME"), a -> new long[4]);
            int at = "VOIDED".equals(t.get("STATUS")) ? 2 : 0;
            row[at]++;
            row[at + 1] += Long.parseLong(t.get("AMOUNT"));
        }
        int n = rows.size();
        String[] zeros = new String[n];
        java.util.Arrays.fill(zeros, "0");
        List<String> acquirers = new ArrayList<>(rows.keySet());
        String[] saleCount = new String[n], saleAmount = new String[n], voidCount = new String[n], voidAmount = new String[n];
        for (int i = 0; i < n; i++) {
            long[] row = rows.get(acquirers.get(i));
            saleCount[i] = String.valueOf(row[0]);
            saleAmount[i] = String.valueOf(row[1]);
            voidCount[i] = String.valueOf(row[2]);
            voidAmount[i] = String.valueOf(row[3]);
        }
        result.putExtra("ACQUIRER_NAME", acquirers.toArray(new String[0]))
                .putExtra("ISSUER_NAME", repeat(n, ""))
                .putExtra("DATE_TIME", repeat(n, now()))
                .putExtra("RETURN_MSG", repeat(n, "SETTLED"))
                .putExtra("MERCHANT_ID", repeat(n, MERCHANT_ID))
                .putExtra("TERMINAL_ID", repeat(n, TERMINAL_ID))
                .putExtra("BATCH_NO", repeat(n, String.format(Locale.US, "%06d", batch)))
                .putExtra("TRACE_NO", repeat(n, String.format(Locale.US, "%06d", trace)))
                .putExtra("SALE_COUNT", saleCount).putExtra("SALE_AMOUNT", saleAmount)
                .putExtra("SALE_VOID_COUNT", voidCount).putExtra("SALE_VOID_AMOUNT", voidAmount)
                .putExtra("VOID_COUNT", voidCount).putExtra("VOID_AMOUNT", voidAmount);
        for (String zero : new String[]{"TIP_COUNT", "TIP_AMOUNT", "REFUND_COUNT", "REFUND_AMOUNT", "REFUND_VOID_COUNT",
                "REFUND_VOID_AMOUNT", "AUTH_COUNT", "AUTH_AMOUNT", "OFFLINE_SALE_COUNT", "OFFLINE_SALE_AMOUNT"}) {
            result.putExtra(zero, zeros);
        }
        BATCH.clear();
        batch++;
        return result;
    }

    static String[] repeat(int n, String value) {
        String[] out = new String[n];
        java.util.Arrays.fill(out, value);
        return out;
    }
}
