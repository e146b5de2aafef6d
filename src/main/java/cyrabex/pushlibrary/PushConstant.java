/*
 * Holds shared settings for the push SDK: the service endpoints, the SDK version sent with
 * outgoing packets, the log tag and the timing values. The three timing fields that are not final
 * can be changed at runtime.
 */
package cyrabex.pushlibrary;

public class PushConstant {

    public static final String GET_ADDRESS_URL = "https://push.vendor.example/pushapi/v1/getservice";

    public static final String GET_PUSH_TOKEN = "https://push.vendor.example/pushapi/v1/token/bind";

    // SDK_VERSION
    public static final String SDK_VERSION = "v3.0.1";

    public static final String BASE_URL = "wss://push.vendor.example";

    public static String TAG = "PSDK_LOG";

    public static int Connect_TimeOut=20000;

    public static int R_W_TimeOut=90000;

    public static int KEEP_ALIVE_TIME=30000;

    public static final int RECONNECT_TIME=20000;

    public static final int RESEND_TIME=30000;
}
