/*
 * Adjust message with no fields of its own. The request sends only the base fields under command
 * type 9, and the response fills itself from the returned bundle as a TransResponse.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

/**
 * Adjust function message.
 */

public class AdjustMsg {

    public static class Request extends BaseRequest {
        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 9;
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
