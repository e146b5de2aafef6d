/*
 * Pairs a command-8 request, which carries an amount, a staff id, flight details and a unique id,
 * with a response parsed by TransResponse.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class OfflineMsg {

    public static class Request extends BaseRequest {
        /**
         * This is only a lint hint; values outside 0 to 9999999999 are stored and sent unchanged.
         */
        @IntRange(from=0,to=9999999999L)
        public long amount;
        public String staffId;
        public String flightDetails;
        public String uid;

        public long getAmount() {
            return amount;
        }

        /**
         * The Rtext accessors read and write flightDetails, and the Staffid accessors read and
         * write staffId, so callers use these names rather than the field names.
         */
        public String getRtext() {
            return flightDetails;
        }

        public String getStaffid() {
            return staffId;
        }

        public String getUid() {
            return uid;
        }

        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }

        public void setRtext(String flightDetails) {
            this.flightDetails = flightDetails;
        }

        public void setStaffid(String staffId) {
            this.staffId = staffId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @NonNull
        @Override
        public Bundle fillBundle(@NonNull Bundle bundle) {
            // After the base keys, staff id and flight details are written under keys with the
            // _fdms_response_ prefix, while amount and uid use _fdms_request_ keys. The receiving
            // side reads these exact strings.
            super.fillBundle(bundle);
            bundle.putLong("_fdms_request_amount", amount);
            bundle.putString("_fdms_response_staff_id", staffId);
            bundle.putString("_fdms_response_flight_details", flightDetails);
            bundle.putString("_fdms_request_unique_id", uid);

            return bundle;
        }

        @Override
        public String toString() {
            // uid is left out, and the other fields are joined without separators.
            return super.toString() +
                    " " +
                    staffId +
                    flightDetails +
                    amount;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public int getCommandType() {
            return 8;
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
