/*
 * Packs a pre-authorization void request into a Bundle, keyed by amount, invoice number and
 * approval code, and reads back a TransResponse-based reply. The Request fields are plain public
 * values, set directly or through the setters. fillBundle runs the base class first and then
 * writes the three fields. getCommandType returns 2, which sets this request apart from the other
 * Msg requests shown, since they use 1, 4, 5, 7, 11, 12 and 14.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 对预授权交易进行撤销
 * Pre Authorization Void Msg
 */
public class PreAuthVoidMsg {

    public static class Request extends BaseRequest {

        public void setAmount(@IntRange(from = 0,to = 9999999999L)long amount) {
            this.amount = amount;
        }

        public long getAmount() {
            return amount;
        }

        public void setApproveCode(String approveCode) {
            this.approveCode = approveCode;
        }

        public String getApproveCode() {
            return approveCode;
        }

        public void setInvoiceNo(@IntRange(from = 0,to = 999999)int invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public int getInvoiceNo() {
            return invoiceNo;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // A null approveCode is stored as a null string value under its key, not left out.
            super.fillBundle(bundle);
            bundle.putLong("_fdms_request_amount", amount);
            bundle.putInt("_fdms_request_invoice_no", invoiceNo);
            bundle.putString("_fdms_request_approve_code", approveCode);
            return bundle;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 2;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The last three values are joined with no separator, so approveCode "A1", invoiceNo
            // 12 and amount 500 print as "A112500".
            return sb.append(super.toString())
                    .append(" ")
                    .append(approveCode)
                    .append(invoiceNo)
                    .append(amount).toString();
        }

        /**
         * 交易金额
         * Transaction amount
         */
        @IntRange(from = 0,to = 9999999999L)
        public long amount;

        /**
         * 授权码
         * Authorization code
         */
        public String approveCode;

        /**
         * 交易票据号
         * Invoice number
         */
        @IntRange(from = 0,to = 999999)
        public int invoiceNo;

    }

    public static class Response extends TransResponse{

        public Response() {

        }

        public Response(Bundle bundle) {
            parseBundle(bundle);
        }
    }

}
