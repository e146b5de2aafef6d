/*
 * Starts a settlement with command code 11, carrying print, show-detail and acquirer-name options
 * in the request Bundle. Its Response extends SettlementResponseList, so parsing the reply yields
 * one GetTotalMsg.Response per entry in its settle list.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 日结交易
 * Settle
 */
public class SettleMsg {

    public static class Request extends BaseRequest {

        public boolean isShowDetail() {
            return showDetail;
        }

        public void setShowDetail(boolean showDetail) {
            this.showDetail = showDetail;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // Both booleans are always written, so an untouched request sends print false and
            // showDetail true, which are the field defaults. A null acqName is stored as a null
            // string.
            super.fillBundle(bundle);
            bundle.putBoolean("_fdms_request_print", print);
            // The acquirer name goes under the same key string that TransResponse.parseBundle
            // reads its acquirerName from.
            bundle.putString("_fdms_response_acquirer_name", acqName);
            bundle.putBoolean("_fdms_request_show_detail", showDetail);
            return bundle;
        }


        public boolean isPrint() {
            return print;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 11;
        }

        public void setPrint(boolean print) {
            this.print = print;
        }

        public String getAcqName() {
            return acqName;
        }

        public void setAcqName(String acqName) {
            this.acqName = acqName;
        }

        /**
         * 是否打印
         * Is it Print
         */
        public boolean print;

        /**
         * 是否显示详细信息
         * Whether to show details
         */
        public boolean showDetail = true;

        /**
         * 收单行别名
         * Acquirer name
         */
        public String acqName;
    }

    public static class Response extends SettlementResponseList {

        public Response() {

        }

        public Response(Bundle bundle) {
            parseBundle(bundle);
        }
    }
}
