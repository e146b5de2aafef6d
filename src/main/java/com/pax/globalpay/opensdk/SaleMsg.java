/*
 * Sale message. The request sends a base amount and a tip amount, both long, under command type 5,
 * and the reply is parsed into a TransResponse.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Sale function message for receiving money.
 */

public class SaleMsg {

    public static class Request extends BaseRequest {

        /* Transaction base amount*/
        @IntRange(from = 0, to = 9999999999L)
        public long amount;

        /* Tip amount*/
        @IntRange(from = 0, to = 9999999999L)
        public long tipAmount;

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 5;
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // Amount and tip go under separate keys and are not summed here. For example, 1000 and
            // 200 are sent as two values, not as 1200.
            bundle.putLong("_globalpay_request_amount", amount);
            bundle.putLong("_globalpay_request_tip_amount", tipAmount);
            return bundle;
        }

        @Override
        public String toString() {
            // The text is the base string followed by amount and tip, e.g. "app1 1000 200".
            return super.toString() +
                    " " +
                    amount +
                    " " +
                    tipAmount;
        }

        public long getAmount() {
            return amount;
        }

        public long getTipAmount() {
            return tipAmount;
        }

        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }

        /**
         * The tip shares the amount's lint-only range of 0 to 9999999999. An unset tip is sent as
         * 0.
         */
        public void setTipAmount(@IntRange(from = 0, to = 9999999999L) long tipAmount) {
            this.tipAmount = tipAmount;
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
