/*
 * Pairs a command-17 request, which carries an amount and a unique id, with a response parsed by
 * TransResponse.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class InstalmentMsg {
    public static class Request extends BaseRequest {
        /**
         * Value ranging from 0 to 9999999999
         */
        @IntRange(from=0,to=9999999999L)
        public long amount;

        public String uid;

        public long getAmount() {
            return amount;
        }

        public String getUid() {
            return uid;
        }

        /**
         * A long is needed because the upper bound 9999999999 exceeds Integer.MAX_VALUE
         * (2147483647); the bound itself is only a lint hint.
         */
        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // The base keys, with command type 17, go in first; the amount and uid reuse the
            // request keys shared with OfflineMsg and PreAuthCompMsg.
            super.fillBundle(bundle);
            bundle.putLong("_fdms_request_amount", amount);
            bundle.putString("_fdms_request_unique_id", uid);

            return bundle;
        }

        @Override
        public String toString() {
            // Amount and uid are joined without a space, so 500 and "u1" print as 500u1.
            return super.toString() +
                    " " +
                    amount +
                    uid;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 17;
        }
    }

    public static class Response extends TransResponse {
        public Response() {
        }

        public Response(Bundle data) {
            this.parseBundle(data);
        }
    }
}
