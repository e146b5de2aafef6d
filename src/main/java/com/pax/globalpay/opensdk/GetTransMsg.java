/*
 * Asks for the details of one past transaction by trace number. The number is sent under command
 * type 14, and the reply is read as a TransResponse.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Get transaction message for get the details of a specific past transaction
 */

public class GetTransMsg {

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
            return 14;
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // The trace number is written as an int. If it was never set, the field default of 0
            // is sent.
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
         * The 0 to 999999 range is only a lint annotation; the setter stores any int.
         */
        public void setTraceNo(@IntRange(from = 0, to = 999999) int traceNo) {
            this.traceNo = traceNo;
        }

    }

    public static class Response extends TransResponse {
        public Response() {
        }

        public Response(Bundle bundle) {
            fillFromBundle(bundle);
        }
    }

}
