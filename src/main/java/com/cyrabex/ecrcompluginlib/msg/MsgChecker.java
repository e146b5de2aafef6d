/*
 * Validates a received Msg by throwing MsgCheckException. check() accepts a frame only if its type
 * byte is one of the request, normal-response or MsgError codes and its buffer length equals the
 * total-length field in its header. A null Msg is logged and passes without an exception.
 * checkMsgCheckBit hashes the frame from the version byte up to the check offset with MD5 and
 * compares the hex string with the stored check bits.
 */
package com.cyrabex.ecrcompluginlib.msg;

import com.cyrabex.ecrcompluginlib.exception.MsgCheckException;
import com.cyrabex.ecrcompluginlib.msg.MsgFormat.MsgType;
import com.cyrabex.ecrcompluginlib.utils.ErcLog;
import com.cyrabex.ecrcompluginlib.utils.NumberUtil;
import com.cyrabex.ecrcompluginlib.utils.SecureUtil;

public class MsgChecker {

    private static final String TAG = "MsgChecker";

    private void checkMsgDataLen(Msg msg) throws MsgCheckException {
    }

    private void checkMsgCheckBit(Msg msg) throws MsgCheckException {
        // Any failure while computing the digest, a null result included, ends as MSG_CHECK_ERROR
        // with the cause in the message.
        byte [] needCheckBits = msg.getNeedCheckContentBytes();
        String logicMd5 = NumberUtil.bytesToHexString(msg.getCheckBit());
        String realMd5 = "";

        try {
            byte [] realMd5Bytes = SecureUtil.md5(needCheckBits);
            if (realMd5Bytes == null) {
                throw new MsgCheckException(MsgType.MsgError.MSG_CHECK_ERROR, "calculate md5 error");
            }

            realMd5 = NumberUtil.bytesToHexString(realMd5Bytes);
        } catch (Exception e) {
            e.printStackTrace();
            throw new MsgCheckException(MsgType.MsgError.MSG_CHECK_ERROR, "calculate md5 error: " + e.getMessage());
        }

        // A mismatch is also MSG_CHECK_ERROR, and the message names both hex strings.
        if (!logicMd5.equals(realMd5)) {
            throw new MsgCheckException(MsgType.MsgError.MSG_CHECK_ERROR, "the real check bit '" + realMd5 + "'" +
                    " and logic check bit '" + logicMd5 + "'" + " of Msg are not fit. ");
        }

    }

    private void checkMsgTotalLen(Msg msg) throws MsgCheckException {

        // getLen is the backing array length, so a 20-byte frame whose header declares 18 fails
        // with MSG_FORMAT_ERROR.
        int realLen = msg.getLen();
        int logicLen = msg.getTotalLen();

        if (realLen != logicLen) {
            throw new MsgCheckException(MsgType.MsgError.MSG_FORMAT_ERROR,
                    "the real length '" + realLen + "' and logic length '" + logicLen + "' of Msg are not fit.");
        }
    }

    private void checkMsgType(Msg msg) throws MsgCheckException {
        // The type byte is sign-extended to short before the switch, so a stored 0xFF is compared
        // as -1.
        short type = msg.getType();

        switch (type) {
            case MsgType.MSG_REQUEST:
            case MsgType.MSG_NORMAL_RESPONSE:
            case MsgType.MsgError.UNKNOWN:
            case MsgType.MsgError.MSG_FORMAT_ERROR:
            case MsgType.MsgError.MSG_CHECK_ERROR:
            case MsgType.MsgError.MSG_DATA_DECODE_ERROR:
            case MsgType.MsgError.MSG_DATA_FORMAT_ERROR:
            case MsgType.MsgError.MSG_SUB_PKG_ERROR:
                break;
            default:
                // Types other than the listed values are rejected as a format error.
                throw new MsgCheckException(MsgType.MsgError.MSG_FORMAT_ERROR, "undefine msg type : " + type);
        }
    }

    /**
     * Type is checked before length, so a frame wrong in both reports the type error.
     */
    public void check(Msg msg) throws MsgCheckException {
        if (msg == null) {
            ErcLog.e(TAG, "check: msg is null, just return.");
            return;
        }

        // 检验消息类型
        checkMsgType(msg);

        // 检验消息总长
        checkMsgTotalLen(msg);
    }

}
