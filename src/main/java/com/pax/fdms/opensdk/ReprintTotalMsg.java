package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Reprint of the totals summary
 */
public class ReprintTotalMsg {

    public static class Request extends BaseRequest {

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            return super.fillBundle(bundle);
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 13;
        }
    }

    public static class Response extends BaseResponse {

        public Response() {
        }

        public Response(Bundle bundle) {
            parseBundle(bundle);
        }
    }
}
