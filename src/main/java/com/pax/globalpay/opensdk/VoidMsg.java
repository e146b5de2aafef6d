/*
 * Void request and response for the GlobalPay app. The request sends only a trace number under its
 * own key, and any value counts as valid.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class VoidMsg {

    public static class Request extends BaseRequest {

        /** Trace no */
        @IntRange(from = 0, to = 999999)
        public int traceNo;

        public int getTraceNo() {
            return traceNo;
        }

        public void setTraceNo(@IntRange(from = 0, to = 999999) int traceNo) {
            this.traceNo = traceNo;
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle input) {
            super.toBundle(input);

            // The key is added after super.toBundle, so the base fields and the trace number end
            // up in the same bundle.
            input.putInt("_globalpay_request_trace_no", traceNo);

            return input;
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            // GlobalPayTransApi.parseResponse maps command type 6 back to VoidMsg.Response.
            return 6;
        }

        @Override
        public String toString() {
            return super.toString() + " " + traceNo;
        }
    }

    public static class Response extends TransResponse {

        public Response() {
        }

        public Response(Bundle bundle) {

            parseBundle(bundle);
        }
    }
}
