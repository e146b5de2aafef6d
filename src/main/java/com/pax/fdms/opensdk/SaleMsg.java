package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 销售交易
 * Sale
 */
public class SaleMsg {

    /**
     * Sale request carrying an amount, a unique id and a CyraBex flag, which defaults to false.
     */
    public static class Request extends BaseRequest{

        /**
         * 设置是否为QFPay交易
         * Sets whether this is a CyraBex transaction
         *
         * @param is isCyrabex
         */
        public void setIsCyrabex(boolean is) {
            this.isCyrabex = is;
        }

        /**
         * 是否为QFPay交易
         * Whether this is a CyraBex transaction
         *
         * @return isCyrabex
         */
        public boolean getIsCyrabex() {
            return isCyrabex;
        }

        /**
         * 交易金额
         * Transaction amount
         *
         * @param amount amount
         */
        public void setAmount(@IntRange(from = 0,to = 9999999999L)long amount) {
            this.amount = amount;
        }


        /**
         * 交易金额
         * Transaction amount
         *
         * @return return amount
         */
        public long getAmount() {
            return this.amount;
        }



        /**
         * The CyraBex flag is always written, so an untouched request sends false rather than
         * leaving the key out. The base keys go first, and a null uid is stored as null.
         */
        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            super.fillBundle(bundle);
            bundle.putLong("_fdms_request_amount", amount);
            bundle.putBoolean("_fdms_request_is_cyrabex",isCyrabex);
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

        /**
         * Fixed command code 5.
         */
        @Override
        public int getCommandType() {
            return 5;
        }

        /**
         * Only the base text and the amount are printed; the uid and the CyraBex flag are left out.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            return sb.append(super.toString())
                    .append(" ")
                    .append(amount).toString();
        }

        /**
         * If CyraBex
         */
        public boolean isCyrabex = false;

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
