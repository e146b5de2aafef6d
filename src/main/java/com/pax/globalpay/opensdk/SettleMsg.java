/*
 * Runs a settlement for the named acquirer under command type 11. The reply is a
 * SettlementResponseList holding one GetTotalMsg.Response per acquirer returned.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Settle message for running a settlement.
 */

public class SettleMsg {

    public static class Request extends BaseRequest {

        public String acquireName;

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 11;
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // Written even when null, which puts a null name into the bundle.
            bundle.putString("_globalpay_request_acquirer", acquireName);
            return bundle;
        }

        public String getAcquireName() {
            return acquireName;
        }

        public void setAcquireName(String acquireName) {
            this.acquireName = acquireName;
        }



    }

    /**
     * The per-acquirer list is rebuilt from the returned bundle inside this constructor.
     */
    public static class Response extends SettlementResponseList {
        public Response() {
        }

        public Response(Bundle bundle) {
            fillFromBundle(bundle);
        }
    }

}
