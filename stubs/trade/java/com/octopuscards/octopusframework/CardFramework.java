/*
 * Stand-in of the Octopus "CardFramework" app (package com.octopuscards.octopusframework), for the
 * Octopus collection: the card SDK starts its TapCard / Enquiry / Incomplete screens with request
 * code 1000; this stand-in answers such a request from the card the run presents (number and
 * balance in cents). A tap deducts the order amount named in the ticket ("txamt=..."): result
 * 1001 with the card number, amount, remaining value (in dollars), time and reference; no card
 * gives 1002 (cancelled), too little balance 1003 (failed), a bad request 1004.
 */
package com.octopuscards.octopusframework;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CardFramework {

    private static String cardNo;
    private static long balance;
    private static int sequence;

    /** The result code of the last answer. */
    public static int lastResultCode;

    private CardFramework() {
    }

    /** The run puts a card on the reader. */
    public static void presentCard(String number, long balanceCents) {
        cardNo = number;
        balance = balanceCents;
    }

    public static void removeCard() {
        cardNo = null;
    }

    public static long balance() {
        return balance;
    }

    /** The framework's answer to one of its screens being started: the result data; see lastResultCode. */
    public static Intent answer(Intent request) {
        Intent data = new Intent();
        String screen = request.getComponent() == null ? "" : request.getComponent().getClassName();
        if (cardNo == null) {
            lastResultCode = 1002;
            return data;
        }
        if (screen.endsWith("EnquiryCardActivity")) {
            lastResultCode = 1001;
            data.putExtra("octopusNo", cardNo);
            data.putExtra("remainingValue", dollars(balance));
            return data;
        }
        if (!screen.endsWith("TapCardActivity")) {
            lastResultCode = 1007;
            return data;
        }
        long amount = amountOf(request.getStringExtra("ticket"));
        if (amount <= 0 || request.getStringExtra("token") == null) {
            lastResultCode = 1004;
            return data;
        }
        if (amount > balance) {
            lastResultCode = 1003;
            return data;
        }
        balance -= amount;
        lastResultCode = 1001;
        data.putExtra("reference", "OCT" + (++sequence));
        data.putExtra("octopusNo", cardNo);
        data.putExtra("transactionAmount", dollars(amount));
        data.putExtra("remainingValue", dollars(balance));
        data.putExtra("paymentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        data.putExtra("accountId", "A" + cardNo);
        return data;
    }

    private static long amountOf(String ticket) {
        if (ticket == null) {
            return 0;
        }
        for (String part : ticket.split("[&;]")) {
            if (part.startsWith("txamt=")) {
                try {
                    return Long.parseLong(part.substring(6));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    private static String dollars(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }
}
