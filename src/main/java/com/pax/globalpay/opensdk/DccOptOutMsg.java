/*
 * DCC opt-out message with no fields of its own. The request sends only the base fields under
 * command type 10, and the response is a TransResponse filled from the returned bundle.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

/**
 * DCC Opt Out function message.
 */
public class DccOptOutMsg {

    public final static class Request extends BaseRequest {

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 10;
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
