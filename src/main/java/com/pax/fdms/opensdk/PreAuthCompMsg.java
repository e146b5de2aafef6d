/*
 * Pairs a command-3 request with a response parsed by TransResponse; the request carries an
 * amount, invoice number, approval code, scheme and unique id. The request inherits appId and
 * packageName from BaseRequest, and fillBundle writes those base keys before its own five.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class PreAuthCompMsg {
    public static class Request extends BaseRequest {
        /**
         * Value ranging from 0 to 9999999999
         */
        @IntRange(from=0,to=9999999999L)
        public long amount;

        /**
         * Integer value ranging between 0 to 999999
         */
        @IntRange(from=0, to=999999)
        public int invoiceNo;

        public String approveCode;
        public String scheme;

        public String uid;

        public long getAmount() {
            return amount;
        }

        public String getApproveCode() {
            return approveCode;
        }

        public int getInvoiceNo() {
            return invoiceNo;
        }

        public String getScheme() {
            return scheme;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Both range annotations are lint hints only. amount needs a long because its bound
         * 9999999999 exceeds the int range, while invoiceNo fits in an int up to 999999.
         */
        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }

        public void setApproveCode(String approveCode) {
            this.approveCode = approveCode;
        }

        public void setInvoiceNo(@IntRange(from = 0, to = 999999) int invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // super adds command type 3, the app id and the package name to the same bundle. The
            // amount, invoice number and uid keys match those written by the other request
            // classes, and null strings are stored as null values.
            super.fillBundle(bundle);

            bundle.putLong("_fdms_request_amount", amount);
            bundle.putInt("_fdms_request_invoice_no", invoiceNo);
            bundle.putString("_fdms_request_approve_code", approveCode);
            bundle.putString("_fdms_request_scheme", scheme);
            bundle.putString("_fdms_request_unique_id", uid);

            return bundle;
        }

        @Override
        public String toString() {
            // uid is left out, and approveCode, invoiceNo, amount and scheme run together, so code
            // A1, invoice 7, amount 100 and scheme V print as A17100V.
            return super.toString() +
                    " " +
                    approveCode +
                    invoiceNo +
                    amount +
                    scheme;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 3;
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
