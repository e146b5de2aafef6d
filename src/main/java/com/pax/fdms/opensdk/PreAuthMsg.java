/*
 * Carries a pre-authorization request of an amount and a unique id into a Bundle and parses the
 * TransResponse-based reply. Request.fillBundle lets the base class write its keys first, then
 * adds the amount as a long and the uid as a string to the same bundle, which it returns.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 预授权
 */
public class PreAuthMsg {


    public static class Request extends BaseRequest{


        /**
         * The amount is a long, and the 0 to 9999999999 range is an annotation checked by lint,
         * not by this setter.
         */
        public void setAmount(@IntRange(from = 0,to = 9999999999L)long amount) {
            this.amount = amount;
        }

        public long getAmount() {
            return amount;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            super.fillBundle(bundle);
            bundle.putLong("_fdms_request_amount", amount);
            bundle.putString("_fdms_request_unique_id",uid);
            return bundle;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 1;
        }

        @Override
        public String toString() {
            // The uid is not printed, so two requests that differ only in uid log the same text.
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
