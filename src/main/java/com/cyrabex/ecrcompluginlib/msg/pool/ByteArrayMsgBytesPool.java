/*
 * Buffers incoming bytes in one growing array and hands out only whole frames. save appends bytes.
 * pollUnbrokenMsgBytes first drops any bytes before a start tag, then walks frames by their
 * total-length fields and cuts off the prefix made of complete frames, leaving a trailing partial
 * frame for the next save. save, clearInvalidStartTag and pollUnbrokenMsgBytes synchronize on the
 * instance.
 */
package com.cyrabex.ecrcompluginlib.msg.pool;

import com.cyrabex.ecrcompluginlib.msg.Msg;
import com.cyrabex.ecrcompluginlib.msg.MsgFormat;
import com.cyrabex.ecrcompluginlib.msg.SizeOf;
import com.cyrabex.ecrcompluginlib.utils.ArrayUtil;
import com.cyrabex.ecrcompluginlib.utils.ErcLog;
import com.cyrabex.ecrcompluginlib.utils.NumberUtil;

import java.util.Arrays;

public class ByteArrayMsgBytesPool implements MsgBytesPool {
    private static final String TAG = "StringMsgBytesPool";

    private byte[] pool = new byte[0];

    /**
     * Reads pool[0] and pool[1], so the pool must hold at least two bytes. The bytes are turned
     * into a String with the platform charset.
     */
    private boolean isStartWithStartTag() {
        byte[] twoBytes = new byte[2];
        twoBytes[0] = pool[0];
        twoBytes[1] = pool[1];
        String s = new String(twoBytes);
        return MsgFormat.MSG_START_TAG.equals(s);

    }


    private boolean isEndWithEndTag() {
        byte[] twoBytes = new byte[2];
        twoBytes[0] = pool[pool.length - 2];
        twoBytes[1] = pool[pool.length - 1];
        String s = new String(twoBytes);
        return MsgFormat.MSG_END_TAG.equals(s);
    }

    private void removeFirstByte() {
        byte[] subBytes = new byte[pool.length - 1];
        System.arraycopy(pool,1,subBytes,0,subBytes.length);
        pool  = subBytes;
    }


    @Override
    public synchronized void save(byte[] bytes) {
        pool = ArrayUtil.combineBytes(pool,  bytes);
    }

    @Override
    public byte[] bytes() {
        return pool;
    }

    @Override
    public int getCount() {
        return pool.length;
    }

    @Override
    public boolean checkStartEndTag() {
        return this.isStartWithStartTag() && this.isEndWithEndTag();
    }

    @Override
    public synchronized  void clearInvalidStartTag() {
        // Stops at two bytes or fewer, so isStartWithStartTag never reads past the array.
        while(getCount() > 2 && !isStartWithStartTag()) {
            removeFirstByte();
        }
    }

    @Override
    public synchronized  byte[] pollUnbrokenMsgBytes() {
        if(getCount() < SizeOf.MSG_LEN_EXCLUDE_DATA) {
            ErcLog.d(TAG,"the StringMsgBytesPool's length less than the minimum value of Msg. just return null.");
            return null;
        }
        clearInvalidStartTag();
        byte[] msgBytes = null;
        // 按各消息头中的总长度取出完整的消息，最后不完整的消息留在pool中等待后续字节
        int unbrokenLen = 0;
        // Example: 30 pooled bytes whose first frame declares 15 and the next declares 20. The
        // first 15 are taken, 15+20 exceeds 30, so 15 bytes are returned and 15 stay. Declared
        // lengths below 11 are raised to 11 so each step advances.
        while (unbrokenLen + SizeOf.MSG_LEN_EXCLUDE_DATA <= pool.length) {
            int msgTotalLen = Math.max(NumberUtil.byte2ToUnsignedShort(Arrays.copyOfRange(pool,
                    unbrokenLen + Msg.MSG_TOTAL_LEN_OFFSET, unbrokenLen + Msg.MSG_DATA_LEN_OFFSET)), SizeOf.MSG_LEN_EXCLUDE_DATA);
            if (unbrokenLen + msgTotalLen > pool.length) {
                break;
            }
            unbrokenLen += msgTotalLen;
        }
        // When even the first frame is incomplete, the pool is left as it is and null is returned.
        if(unbrokenLen > 0) {
            msgBytes = Arrays.copyOf(pool, unbrokenLen);
            pool = Arrays.copyOfRange(pool, unbrokenLen, pool.length);
        }
        return msgBytes;
    }


}
