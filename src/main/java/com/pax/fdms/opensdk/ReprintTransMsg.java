/*
 * Asks for a reprint of one transaction, picked by invoice number, using command code 12. Unlike
 * the other payment messages shown, its Response extends BaseResponse directly, so it carries none
 * of the TransResponse merchant or card fields.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 补印交易
 * Reprint
 */
public class ReprintTransMsg {

    public static class Request extends BaseRequest {

        public int getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(@IntRange(from = 0,to = 999999) int invoiceNo) {
            this.invoiceNo = invoiceNo;
        }


        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            super.fillBundle(bundle);
            // Only the invoice number is added to what BaseRequest writes, and an unset invoiceNo
            // is sent as 0.
            bundle.putInt("_fdms_request_invoice_no", invoiceNo);
            return bundle;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 12;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // For invoiceNo 123 the text ends in a space followed by 123.
            return sb.append(super.toString())
                    .append(" ")
                    .append(invoiceNo).toString();
        }

        /**
         * 交易票据号
         * Invoice number
         */
        @IntRange(from = 0,to = 999999)
        public int invoiceNo;

    }

    public static class Response extends BaseResponse{

        public Response() {

        }

        public Response(Bundle bundle) {
            parseBundle(bundle);
        }
    }

}
