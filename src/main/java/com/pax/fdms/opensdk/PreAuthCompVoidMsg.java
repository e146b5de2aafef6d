/*
 * Builds the pre-authorization completion void request that travels as a Bundle, and reads its
 * reply. A caller sets the unique id and invoice number, then fillBundle adds those two keys to
 * whatever BaseRequest.fillBundle writes. The reply is a TransResponse subclass, filled either by
 * the Bundle constructor or later through parseBundle.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 预授权完成撤销
 * Pre Authorization Complete Void Msg
 */
public class PreAuthCompVoidMsg {

    public static class Request extends BaseRequest {

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        /**
         * The IntRange bound is only a lint check, so a value such as 1000000 is stored and sent
         * unchanged.
         */
        public void setInvoiceNo(@IntRange(from = 0,to = 999999)int invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public int getInvoiceNo() {
            return invoiceNo;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            super.fillBundle(bundle);
            bundle.putInt("_fdms_request_invoice_no", invoiceNo);
            bundle.putString("_fdms_request_unique_id", uid);
            return bundle;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 4;
        }

        /**
         * 唯一标示码
         * Unique identification code
         */
        public String uid;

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
