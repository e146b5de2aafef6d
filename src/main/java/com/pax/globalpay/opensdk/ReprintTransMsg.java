/*
 * Asks for one past transaction, chosen by trace number, to be printed again. The number goes out
 * under command type 12, and the reply is read as a plain BaseResponse.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Re-print transaction message for re-print the details of a specific past transaction.
 */

public class ReprintTransMsg {

    public static class Request extends BaseRequest {
        /* Trace Number (0~999999)*/
        @IntRange(from = 0, to = 999999)
        public int traceNo;

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 12;
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // Uses the same trace number key as GetTransMsg; only the command type separates a
            // reprint from a lookup.
            bundle.putInt("_globalpay_request_trace_no", traceNo);
            return bundle;
        }

        @Override
        public String toString() {
            return super.toString() +
                    " " +
                    traceNo;
        }

        public int getTraceNo() {
            return traceNo;
        }

        /**
         * The range is checked only by lint; any int is stored.
         */
        public void setTraceNo(@IntRange(from = 0, to = 999999) int traceNo) {
            this.traceNo = traceNo;
        }

    }

    /**
     * Only base fields are read, so no transaction details come back in this response.
     */
    public static class Response extends BaseResponse {
        public Response() {
        }

        public Response(Bundle bundle) {
            fillFromBundle(bundle);
        }

    }

}
