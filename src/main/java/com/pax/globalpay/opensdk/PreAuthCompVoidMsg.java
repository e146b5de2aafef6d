/*
 * Void of a completed pre-authorization. The request carries only the base fields under command
 * type 4, and the reply is parsed into a TransResponse from the returned bundle.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

/**
 * Preauth complete void function message for cancel a completed
 * Preauthorized transaction.
 */

public class PreAuthCompVoidMsg {

    public static class Request extends BaseRequest {

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 4;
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
