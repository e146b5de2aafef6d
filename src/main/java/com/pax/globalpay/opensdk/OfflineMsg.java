/*
 * Offline payment message. The request adds an amount to the base fields under command type 8, and
 * the response is a TransResponse read from the returned bundle.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Offline function message.
 *
 */

public class OfflineMsg {

    public static class Request extends BaseRequest {
        /* The offline pay amount*/
        @IntRange(from = 0, to = 9999999999L)
        public long amount;

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 8;
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // The amount is a long because its upper bound, 9999999999, is above the int maximum
            // of 2147483647.
            bundle.putLong("_globalpay_request_amount", amount);
            return bundle;
        }

        @Override
        public String toString() {
            return super.toString() +
                    " " +
                    amount;
        }


        public long getAmount() {
            return amount;
        }

        /**
         * The range annotation is checked only by lint, so negative or larger values are stored as
         * given.
         */
        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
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
