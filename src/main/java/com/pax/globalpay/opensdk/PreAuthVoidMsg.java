/*
 * Void of a pre-authorization that carries only the base fields under command type 2. The reply is
 * read into a TransResponse through fillFromBundle.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

/**
 * Preauth void function message for cancel a Preauthorized transaction.
 *
 */

public class PreAuthVoidMsg {

    public static class Request extends BaseRequest {

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 2;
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
