/*
 * Defines the request and response pair for an adjust command. The request carries an invoice
 * number, a new total and a unique id, and the response is parsed by TransResponse from the result
 * bundle.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class AdjustMsg {
    public static class Request extends BaseRequest {
        /**
         * Integer value ranging between 0 to 999999
         */
        @IntRange(from=0,to=999999)
        public int invoiceNo;

        /**
         * Value ranging from 0 to 9999999999
         */
        @IntRange(from=0,to=9999999999L)
        public long newTotal;

        public String uid;

        public int getInvoiceNo() {
            return invoiceNo;
        }

        public long getNewTotal() {
            return newTotal;
        }

        public String getUid() {
            return uid;
        }

        /**
         * The range is only a lint hint and no check runs here, so out-of-range values reach the
         * bundle unchanged.
         */
        public void setInvoiceNo(@IntRange(from = 0, to = 999999) int invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public void setNewTotal(@IntRange(from = 0, to = 9999999999L) long newTotal) {
            this.newTotal = newTotal;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // The base keys (command type 9, app id, package name) are written first, then the
            // adjust fields; the same bundle is returned, so calls can be chained.
            super.fillBundle(bundle);
            bundle.putInt("_fdms_request_invoice_no", invoiceNo);
            bundle.putLong("_fdms_request_new_total", newTotal);
            bundle.putString("_fdms_request_unique_id", uid);

            return bundle;
        }

        @Override
        public String toString() {
            return super.toString() +
                    " " +
                    invoiceNo +
                    newTotal;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 9;
        }
    }

    public static class Response extends TransResponse {
        public Response() {
        }

        /**
         * Fills the fields straight from a result bundle, so new Response(data) matches a default
         * Response followed by parseBundle(data).
         */
        public Response(Bundle data) {
            this.parseBundle(data);
        }
    }
}
