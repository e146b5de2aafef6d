/*
 * Pairs a command-15 request, which names a transaction by invoice number and unique id, with a
 * response parsed by TransResponse.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class GetTransMsg {
    public static class Request extends BaseRequest {
        /**
         * Integer value ranging between 0 to 999999
         */
        @IntRange(from=0,to=999999)
        public int invoiceNo;

        public String uid;

        public int getInvoiceNo() {
            return invoiceNo;
        }

        public String getUid() {
            return uid;
        }

        /**
         * The range annotation is only checked by lint; any int is stored and sent as is, so a
         * request whose invoice number was never set sends 0.
         */
        public void setInvoiceNo(@IntRange(from = 0, to = 999999) int invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // Writes the base keys, then the invoice number and unique id under the same keys
            // AdjustMsg uses for them.
            super.fillBundle(bundle);
            bundle.putInt("_fdms_request_invoice_no", invoiceNo);
            bundle.putString("_fdms_request_unique_id", uid);

            return bundle;
        }

        @Override
        public String toString() {
            // The unique id is left out, so two requests that differ only by uid print alike.
            return super.toString() + " " + invoiceNo;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 15;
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
