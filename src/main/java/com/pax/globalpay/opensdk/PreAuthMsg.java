/*
 * Pre-authorization message. The request adds an amount to the base fields under command type 1,
 * and the response is a TransResponse filled from the returned bundle.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Preauth function message which will reserve a transaction amount.
 *
 */

public class PreAuthMsg {

    public static class Request extends BaseRequest {

        /* Preauth amount*/
        @IntRange(from = 0, to = 9999999999L)
        public long amount;

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 1;
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // Uses the same amount key as the sale, refund and offline requests, so the command
            // type, not the key, tells them apart.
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
         * The range is a lint hint only. No check is made here, so out-of-range values reach the
         * bundle unchanged.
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
