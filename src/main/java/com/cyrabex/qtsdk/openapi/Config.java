/*
 * Holds SDK-wide settings as static state: the server domain and a trade poll timeout, each
 * starting from its default constant and read through static getters, plus a nested holder of
 * string key names.
 */
package com.cyrabex.qtsdk.openapi;

public class Config {

    private static final String DEFAULT_DOMAIN = "https://openapi-int.qfapi.com";
    /**
     * Written as 30 * 60, which evaluates to 1800.
     */
    private static final int DEFAULT_TRADE_POLL_TIMEOUT = 30 * 60;

    /**
     * Static, so one value is shared by every caller in the process; QFApiV1 reads it once in its
     * constructor to build its service factory.
     */
    private static String mServerDomain = DEFAULT_DOMAIN;
    private static int mTradePollTimeout = DEFAULT_TRADE_POLL_TIMEOUT;

    public static String getServerDomain() {
        return mServerDomain;
    }

    public static int getTradePollTimeout() {
        return mTradePollTimeout;
    }

    public static class Arguments {
        public static final String ARG_RETURN_TRANSACTION = "transaction";
        public static final String ARG_RETURN_ERROR_MSG = "error_msg";

        public static final String ARG_RETURN_OCTOPUS_NO = "octopus_no";
        public static final String ARG_RETURN_OCTOPUS_REFERENCE = "octopus_reference";
        public static final String ARG_RETURN_OCTOPUS_PAYMENT_TIME = "octopus_payment_time";
        public static final String ARG_RETURN_OCTOPUS_TRANS_AMOUNT = "octopus_transaction_amount";
        public static final String ARG_RETURN_OCTOPUS_REMAINING_VALUE = "octopus_remaining_value";
        public static final String ARG_RETURN_OCTOPUS_ACCOUNT_ID = "octopus_account_id";
    }
}
