/*
 * Push settings: sound names with locale suffixes, a message type number for data reports, and a
 * tag string.
 */
package in.fenmevan.nearbymerchant.common;

public class PushConfig {
    public static final String PUSH_VOICE_HK = "pay_success_hk";
    public static final String PUSH_VOICE_EN = "pay_success_en";
    public static final String PUSH_VOICE_JP = "pay_success_ja";
    public static final int PUSH_MSG_TYPE_DATA_REPORT = 10;
    public static final String TAG_QF_PUSH = "qfpush";

}
