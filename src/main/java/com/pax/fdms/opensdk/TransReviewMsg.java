/*
 * Defines a review request that adds no bundle keys of its own, uses command code 14, and gets a
 * TransResponse-based reply.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

public class TransReviewMsg {

    public static class Request extends BaseRequest {

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 14;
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
