/*
 * Pairs a request with command type 10, which adds no fields and so sends only the base keys, with
 * a response parsed by TransResponse.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

public class DccOptOutMsg {
    public static final class Request extends BaseRequest {
        @Override
        public boolean isOnline() {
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

        public Response(Bundle data) {
            this.parseBundle(data);
        }
    }
}
