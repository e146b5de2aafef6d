/*
 * Asks for the totals of one acquirer. The request adds an acquirer name under its own key, and
 * the response reads the totals through GetTotalResponse rather than TransResponse.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class GetTotalMsg {
    public static class Request extends BaseRequest {
        public String acquireName;

        public String getAcquireName() {
            return acquireName;
        }

        public void setAcquireName(String acquireName) {
            this.acquireName = acquireName;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // The base keys, including command type 16, go in alongside this one; a null acquirer
            // name is still put into the bundle as a null value.
            super.fillBundle(bundle);
            bundle.putString("_fdms_request_acquirer", acquireName);

            return bundle;
        }

        @Override
        public String toString() {
            return super.toString() + " " + acquireName;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 16;
        }
    }

    public static class Response extends GetTotalResponse {
        public Response() {
        }

        public Response(Bundle data) {
            this.parseBundle(data);
        }
    }
}
