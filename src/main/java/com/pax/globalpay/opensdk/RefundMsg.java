/*
 * Refund message. The request adds an amount, a reference number and a transaction date to the
 * base fields under command type 7, and the reply is a TransResponse. isValid returns true, so
 * nothing here checks that refNo or date were set.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Refund function message for pay back a transaction.
 */

public class RefundMsg {

    public static class Request extends BaseRequest {
        /* The refund amount*/
        @IntRange(from = 0, to = 9999999999L)
        public long amount;

        /* Reference Number*/
        public String refNo;

        /* Transaction Date */
        public String date;

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 7;
        }


        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // All three values are written even when unset. An unset refNo or date goes in as a
            // null string, and an unset amount as 0.
            bundle.putLong("_globalpay_request_amount", amount);
            bundle.putString("_globalpay_request_ref_no", refNo);
            bundle.putString("_globalpay_request_date", date);

            return bundle;
        }


        @Override
        public String toString() {
            // Fields follow the base text in the order amount, reference, date. For example, appId
            // app1 with 1500, R1 and no date gives "app1 1500 R1 null".
            return super.toString() +
                    " " +
                    amount +
                    " " +
                    refNo +
                    " " +
                    date;
        }

        public long getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getRefNo() {
            return refNo;
        }

        /**
         * Only lint reads this range; any long is stored.
         */
        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

    }

    public static class Response extends TransResponse {
        public Response() {
        }

        public Response(Bundle bundle) {
            fillFromBundle(bundle);
        }

    }

}
