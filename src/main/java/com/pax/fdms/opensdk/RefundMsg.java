/*
 * Describes a refund request of an amount and a unique id, and its TransResponse-based reply.
 * fillBundle writes the base request keys first, then the amount as a long and the uid as a
 * string, and hands back the same Bundle instance it was given. getCommandType returns 7.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 退货交易
 * Refund
 */
public class RefundMsg {

    public static class Request extends BaseRequest {

        /**
         * The range annotation is only checked by lint, so the setter stores any long, negative
         * ones included.
         */
        public void setAmount(@IntRange(from = 0,to = 9999999999L)long amount) {
            this.amount = amount;
        }

        public long getAmount() {
            return amount;
        }


        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            super.fillBundle(bundle);
            bundle.putLong("_fdms_request_amount", amount);
            bundle.putString("_fdms_request_unique_id", uid);
            return bundle;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 7;
        }

        @Override
        public String toString() {
            // The text holds only the base text and the amount; the uid is left out.
            StringBuilder sb = new StringBuilder();
            return sb.append(super.toString())
                    .append(" ")
                    .append(amount).toString();
        }

        /**
         * 交易金额
         * Transaction amount
         */
        @IntRange(from = 0,to = 9999999999L)
        public long amount;

        /**
         * 唯一标识码
         * Unique identification code
         */
        public String uid;
    }

    public static class Response extends TransResponse{

        public Response() {

        }

        public Response(Bundle bundle) {
            parseBundle(bundle);
        }
    }

}
