package com.cyrabex.ecrcompluginlib.msg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Represents the format of the msg defined by this agreement.
 * eg. <br/>
 *     start tag (2 byte)<br/>
 *     version (1 byte)<br/>
 *     number (1 byte)<br/>
 *     type (1 byte)<br/>
 *     total length (2 byte)<br/>
 *     data logical length(2 byte)<br/>
 *     data (nx byte)<br/>
 *     end tag (2 byte)<br/>
 */
public class MsgFormat {



    public static final String MSG_START_TAG = "/n";
    public static final String MSG_END_TAG = "/n";

    public static final byte MSG_VERSION = 1;
    public static final int MAX_MSG_DATA_LEN = 65509;
    public static final short MIN_MSG_NUMBER = 0;
    public static final short MAX_MSG_NUMBER = 127;






    public static class MsgType {
        public static final short MSG_REQUEST = 16;
        public static final short MSG_NORMAL_RESPONSE = 32;


        @Retention(RetentionPolicy.SOURCE)
        public @interface MsgTypeDef {}

        public static class MsgError {
            public static final short UNKNOWN = 48;
            public static final short MSG_FORMAT_ERROR = 49;
            public static final short MSG_CHECK_ERROR = 50;
            public static final short MSG_DATA_DECODE_ERROR = 51;
            public static final short MSG_DATA_FORMAT_ERROR = 52;
            public static final short MSG_SUB_PKG_ERROR = 53;


        }


    }


    public static byte nextMsgNum(byte msgNum) {
        return (byte) (msgNum == MsgFormat.MAX_MSG_NUMBER ? MsgFormat.MIN_MSG_NUMBER : ++msgNum);
    }





}
