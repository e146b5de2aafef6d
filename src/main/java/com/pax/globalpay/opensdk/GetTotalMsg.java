/*
 * Requests the totals for one acquirer by sending its name under command type 15. The totals come
 * back into a GetTotalResponse.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Get total message for get the summary of total money and total transaction.
 */

public class GetTotalMsg {

    public static class Request extends BaseRequest {

        /**
         * Sent under the key _globalpay_request_acquirer. If it is never set, null is put into the
         * bundle.
         */
        public String acquireName;

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 15;
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_globalpay_request_acquirer", acquireName);
            return bundle;
        }

        @Override
        public String toString() {
            return super.toString() +
                    " " +
                    acquireName;
        }

        public String getAcquireName() {
            return acquireName;
        }

        public void setAcquireName(String acquireName) {
            this.acquireName = acquireName;
        }

    }

    /**
     * Also built empty by SettlementResponseList, which fills one of these for each acquirer from
     * a nested bundle.
     */
    public static class Response extends GetTotalResponse {
        public Response() {
        }

        public Response(Bundle bundle) {
            fillFromBundle(bundle);
        }
    }

}
