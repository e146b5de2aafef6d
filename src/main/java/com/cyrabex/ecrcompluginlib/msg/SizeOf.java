/*
 * Byte widths of the frame fields, used to compute offsets and lengths when frames are built and
 * parsed.
 */
package com.cyrabex.ecrcompluginlib.msg;

public class SizeOf {

    public static final int UBYTE = 1;
    public static final int MSG_NUMBER = 1;
    public static final int MSG_TYPE = 1;
    public static final int MSG_VERSION = 1;
    public static final int MSG_CHECK = 0;
    public static final int MSG_START_TAG = 2;
    public static final int MSG_END_TAG = 2;
    public static final int MSG_TOTAL_LEN = 2;
    public static final int MSG_DATA_LEN = 2;

    /**
     * 2+1+1+1+2+2+2 = 11 bytes: the size of a frame with empty data, and the smallest frame the
     * parsers accept.
     */
    public static final int MSG_LEN_EXCLUDE_DATA = MSG_START_TAG + MSG_VERSION + MSG_NUMBER + MSG_TYPE +  MSG_TOTAL_LEN + MSG_DATA_LEN + MSG_END_TAG;
}
