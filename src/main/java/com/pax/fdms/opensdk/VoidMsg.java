/*
 * Carries the fields for voiding a transaction by invoice number and parses the reply. The request
 * writes the base fields first, then the invoice number, detail flag and uid, under command type
 * 6. The response reads the returned bundle through parseBundle.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Void function message for cancelling a transaction.
 *
 */

public class VoidMsg {

    public static class Request extends BaseRequest {

        /*Invoice Number for Void*/

        @IntRange(from = 0, to = 999999)
        public int invoiceNo;

        public String uid;

        /**
         * Defaults to true, so the detail flag is sent as true unless setShowDetail(false) is
         * called.
         */
        public boolean showDetail = true;

        @Override
        public int getCommandType() {
            return 6;
        }

        @Override
        public boolean isOnline() {
            // Returns true in every case, so FdmsTransApi.doTrans never refuses this request at
            // its online check.
            return true;
        }

        @Override
        @NonNull
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // Base fields go in first, and the keys below are added on top of them in the same
            // bundle.
            super.fillBundle(bundle);
            bundle.putInt("_fdms_request_invoice_no", invoiceNo);
            bundle.putBoolean("_fdms_request_show_detail", showDetail);
            bundle.putString("_fdms_request_unique_id", uid);
            return bundle;
        }

        @Override
        public String toString() {
            // Only the invoice number is appended after the base text; uid and showDetail are left
            // out.
            return super.toString() +
                    " " +
                    invoiceNo;
        }

        public int getInvoiceNo() {
            return invoiceNo;
        }

        public String getUid() {
            return uid;
        }

        public boolean isShowDetail() {
            return showDetail;
        }

        /**
         * The 0 to 999999 range is a lint hint only; any int passed is stored and later sent.
         */
        public void setInvoiceNo(@IntRange(from = 0, to = 999999) int invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public void setShowDetail(boolean showDetail) {
            this.showDetail = showDetail;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public static class Response extends TransResponse {
        public Response() {
            super();
        }

        public Response(Bundle bundle) {
            parseBundle(bundle);
        }

    }

}
