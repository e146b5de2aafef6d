/*
 * Asks for the totals of one acquirer to be printed again. The request sends the acquirer name
 * under command type 13, and the reply is a plain BaseResponse with no totals fields.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Reprint total message for re-print the summary of total money and total transaction.
 */

public class ReprintTotalMsg {

    public static class Request extends BaseRequest {

        public String acquireName;

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 13;
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // Uses the same key as GetTotalMsg and SettleMsg. A null name is written as null.
            bundle.putString("_globalpay_request_acquirer", acquireName);
            return bundle;
        }

        public String getAcquireName() {
            return acquireName;
        }

        public void setAcquireName(String acquireName) {
            this.acquireName = acquireName;
        }


    }

    /**
     * Extends BaseResponse rather than GetTotalResponse, so only the base fields are parsed from
     * the reply.
     */
    public static class Response extends BaseResponse {
        public Response() {
        }

        public Response(Bundle bundle) {
            fillFromBundle(bundle);
        }
    }

}
