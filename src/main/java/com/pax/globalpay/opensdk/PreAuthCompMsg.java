/*
 * Pre-authorization completion message that sends only the base fields under command type 3. The
 * response is read into a TransResponse; the request itself carries no amount or reference.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

/**
 * Preauth complete function message for capture a Preauthorized
 * transaction.
 *
 */
public class PreAuthCompMsg {

    public static class Request extends BaseRequest {
        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 3;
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
