/*
 * Turns raw bytes from the device link into framed messages, and builds outgoing request and
 * response frames. createByBytes appends incoming bytes to msgBytesPool, takes out the whole
 * frames it holds, scans them with parseMsgBytes and validates each with MsgChecker. A valid
 * message is returned at once, or, when its data field is shorter than its declared logical
 * length, it is grouped by message number in subMsgPool until combineMultiSubMsg can rebuild the
 * full message. Failed checks are answered through ErcDevice.responseMsg. createRequestMsg
 * optionally encrypts the payload, takes the next number from lastMsgNumber and splits long
 * payloads into slices that share that number, which is the form the receiving path reassembles.
 */
package com.cyrabex.ecrcompluginlib.msg;

import android.util.Base64;

import com.cyrabex.ecrcompluginlib.exception.MsgCheckException;
import com.cyrabex.ecrcompluginlib.exception.MsgCreateException;
import com.cyrabex.ecrcompluginlib.io.ErcDevice;
import com.cyrabex.ecrcompluginlib.msg.MsgFormat.MsgType;
import com.cyrabex.ecrcompluginlib.msg.pool.ByteArrayMsgBytesPool;
import com.cyrabex.ecrcompluginlib.msg.pool.MsgBytesPool;
import com.cyrabex.ecrcompluginlib.utils.ArrayUtil;
import com.cyrabex.ecrcompluginlib.utils.ErcLog;
import com.cyrabex.ecrcompluginlib.utils.NumberUtil;
import com.cyrabex.ecrcompluginlib.utils.SecureUtil;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class MsgFactory {
    private static final String TAG = "MsgFactory";

    /**
     * Used only to answer messages that fail a check or reassembly, via responseMsg.
     */
    private final ErcDevice ercDevice;
    private MsgChecker msgChecker;
    /**
     * Keeps bytes across createByBytes calls, so a frame split over two reads is parsed once its
     * tail arrives.
     */
    private MsgBytesPool msgBytesPool = new ByteArrayMsgBytesPool();



    /**
     * 逐个保存未组装完成的子包
     * KV对为：message number--->已收到的当前message number 的所有子包
     */
    private ConcurrentHashMap<Integer, List<Msg>> subMsgPool = new ConcurrentHashMap<>();

    /**
     * Number of the last request built. It starts at 0, so the first request is numbered 1, and
     * MsgFormat.nextMsgNum wraps the numbering from 127 back to 0.
     */
    private byte lastMsgNumber = 0;


    public MsgFactory(ErcDevice ercDevice) {
        this.ercDevice = ercDevice;
        this.msgChecker = new MsgChecker();
    }


    /**
     * 将拼凑好的子包组装为正常的msg
     * @return <ul>
     * <li>当子包组装包长度超过期望的msg长度时，抛出MsgCheckException。</li>
     * <li>当子包组装长度等于期望的msg长度时，返回组装好的msg。</li>
     * <li>当子包组装长度不足期望的msg长度时，返回null。</li>
     * </ul>
     */
    private Msg combineMultiSubMsg(List<Msg> subMsgList) throws MsgCheckException {

        // Number, type and logical length come from the first slice. Every slice of a split
        // message carries the full payload length in its data length field, as createRequestMsg
        // writes it.
        Msg firstMsg = subMsgList.get(0);
        int dataLogicLen = firstMsg.getDataLogicLen();
        byte[] data = new byte[0];
        // Slices are joined in the order they were received, so that order must match the order
        // they were sent.
        for(Msg msg : subMsgList) {
            data = ArrayUtil.combineBytes(data, msg.getData());
        }

        // Example: slices of 100, 100 and 50 bytes whose first slice declares 250 add up to
        // exactly 250, so a 261-byte frame is built (11 header and tag bytes plus the data).
        if(data.length == dataLogicLen) {
            Msg msg = new Msg(SizeOf.MSG_LEN_EXCLUDE_DATA + dataLogicLen);
            msg.writeDefaultStartTag();
            msg.writeVersion();
            msg.writeNumber(firstMsg.getNumber());
            msg.writeType(firstMsg.getType());
            msg.writeTotalLen(SizeOf.MSG_LEN_EXCLUDE_DATA + dataLogicLen);
            msg.writeDataLen(dataLogicLen);
            msg.writeData(data);
            msg.writeDefaultEndTag();
            return msg;
        } else if(data.length > dataLogicLen) {
            throw new MsgCheckException(MsgType.MsgError.MSG_SUB_PKG_ERROR,
                    String.format("the combined length(%s) does exceed the length(%s) of defined.",data.length,dataLogicLen));
        } else {
            // Still short: the caller keeps the list in subMsgPool and retries when the next slice
            // arrives.
            return null;
        }
    }


    private String readStartTag(ByteBuffer buffer) {
        byte[] bytes = new byte[SizeOf.MSG_START_TAG];
        buffer.get(bytes);
        return new String(bytes);
    }

    private String readEndTag(ByteBuffer buffer) {
        byte[] bytes = new byte[SizeOf.MSG_END_TAG];
        buffer.get(bytes);
        return new String(bytes);
    }

    /**
     * 读取Msg的总长度。
     */
    private int readMsgTotalLen(ByteBuffer buffer) {
        byte[] bytes = new byte[SizeOf.MSG_TOTAL_LEN];
        buffer.get(bytes);
        return NumberUtil.byte2ToUnsignedShort(bytes);
    }

    /**
     * Reads msgTotalLen bytes from the current position, so the caller must first rewind to the
     * frame's start tag. The buffer is left just past the frame.
     */
    private Msg readMsg(ByteBuffer buffer, int msgTotalLen) {
        byte[] msgBytes = new byte[msgTotalLen];
        buffer.get(msgBytes);
        return new Msg(msgBytes);

    }


    /**
     * A frame is taken only when its start tag, a total length of at least 11 and an end tag at
     * start plus total length minus 2 all match; otherwise scanning moves on. Messages come back
     * in buffer order.
     */
    private List<Msg> parseMsgBytes(byte[] msgBytes) {
        List<Msg> msgList = new ArrayList<>(1);
        ByteBuffer buffer = ByteBuffer.wrap(msgBytes);
        ErcLog.d(TAG,"createByBytes(): ByteBuffer limit : %s", buffer.limit());
        while (buffer.position() < buffer.limit()) {
            // Fewer than 11 bytes cannot hold even an empty frame, so the rest of this block is
            // not parsed.
            if (buffer.remaining() < SizeOf.MSG_LEN_EXCLUDE_DATA) {
                ErcLog.e(TAG,"the remaining length '%s' is less than the minimum length of msg, just return.",
                        buffer.remaining());
                break;
            }
            int curPos = buffer.position();
            // 总长度位于头部标志、版本、序号和类型之后
            int msgTotalLenReadPos = curPos + SizeOf.MSG_START_TAG + SizeOf.MSG_VERSION + SizeOf.MSG_NUMBER + SizeOf.MSG_TYPE;
            ErcLog.d(TAG,"createByBytes(): start position : %s",curPos);

            // 读取头部标志
            String startTag = readStartTag(buffer);
            if (!MsgFormat.MSG_START_TAG.equals(startTag)) {
                // No start tag here, so the scan slides forward one byte and retries, which skips
                // junk between frames.
                buffer.position(curPos + 1);
                continue;
            }


            // 读取并设置下一次读取位置
            buffer.position(msgTotalLenReadPos);
            int msgTotalLen = readMsgTotalLen(buffer);
            if (msgTotalLen < SizeOf.MSG_LEN_EXCLUDE_DATA) {
                ErcLog.e(TAG,"the msg total length '%s' is less than the minimum length of msg.", msgTotalLen);
                // The position is now just past the total length field, so the scan resumes from
                // there.
                continue;
            }


            // 设置并读取尾部标志
            int endTagReadPos = curPos + msgTotalLen - SizeOf.MSG_END_TAG;
            // A frame whose declared end lies past the block cannot be checked, so scanning of
            // this block stops.
            if(endTagReadPos + SizeOf.MSG_END_TAG > buffer.limit()) {
                ErcLog.e(TAG,"the end tag offset '%s' is over Buffer.limit() '%s'，just return.",
                        endTagReadPos , buffer.limit());

                // 直接跳出循环
                break;
            }


            buffer.position(endTagReadPos);

            String endTag = readEndTag(buffer);
            if(!MsgFormat.MSG_END_TAG.equals(endTag)) {
                // Wrong end tag: the scan resumes just past the end-tag bytes that were read.
                continue;
            }


            // 从头部开始读取
            buffer.position(curPos);
            // 读取msg
            Msg msg = readMsg(buffer, msgTotalLen);
            msgList.add(msg);
        }
        return msgList;
    }


    /**
     * Feeds one read of raw bytes in and returns the messages that are complete. It returns null
     * when the pool has no whole frame yet. It returns an empty list when frames arrived but all
     * failed checks or are slices still waiting for the rest, so callers must handle both results.
     */
    public List<Msg> createByBytes(byte[] rawDataBytes) {

        // Bytes are pooled first, so a partial frame from an earlier read is completed by this
        // one.
        msgBytesPool.save(rawDataBytes);


        // 跳过不全的垃圾数据
        byte[] unBrokenMsgBytes = msgBytesPool.pollUnbrokenMsgBytes();
        if(unBrokenMsgBytes == null) {
            return null;
        }



        List<Msg> msgList = parseMsgBytes(unBrokenMsgBytes);


        List<Msg> completeMsgList = new ArrayList<>(msgList.size());
        ErcLog.d(TAG,"parse msg count is %s",msgList.size());
        for (Msg msg : msgList) {

            try {
                // A message that fails its check is answered with the check's error type and
                // dropped; it never reaches subMsgPool.
                msgChecker.check(msg);
            } catch (MsgCheckException e) {
                e.printStackTrace();
                ercDevice.responseMsg(msg, e.getErrorType());
                continue;
            }


            // Equal lengths mean an unsplit message; a shorter data field marks one slice of a
            // split message, as created in createRequestMsg.
            if (msg.getDataLogicLen() == msg.getData().length) {
                completeMsgList.add(msg);
            } else {
                byte msgNum = msg.getNumber();
                // The byte number is widened to int for the key, and the same widening is used for
                // the put and remove calls here, including the Integer.valueOf removal.
                if(subMsgPool.containsKey((int)msgNum)) {
                    List<Msg> multiMsgList = subMsgPool.get((int)msgNum);
                    multiMsgList.add(msg);
                    Msg multiMsg = null;
                    try {
                        multiMsg = combineMultiSubMsg(multiMsgList);
                    } catch (MsgCheckException e) {
                        e.printStackTrace();
                        // On an overlong join the whole group for this number is discarded, and
                        // the error is answered against the slice just received.
                        subMsgPool.remove((int) msgNum);
                        ercDevice.responseMsg(msg, e.getErrorType());
                        continue;
                    }

                    // Once the join succeeds the group is removed, so a later message that reuses
                    // this number after wraparound starts a fresh group.
                    if(multiMsg != null) {
                        completeMsgList.add(multiMsg);
                        // 合并完成，移除pool中对应缓存。
                        subMsgPool.remove(Integer.valueOf(msgNum));
                    } else {
                        // The list is already in the map and was changed in place; storing it
                        // again keeps the same entry.
                        subMsgPool.put((int)msgNum,multiMsgList);
                    }

                } else {
                    // The first slice for a number opens a new group, and nothing is returned for
                    // it until the rest arrive.
                    List<Msg> multiMsgList = new ArrayList<Msg>(3);
                    multiMsgList.add(msg);
                    subMsgPool.put((int)msgNum, multiMsgList);
                }
            }
        }


        return completeMsgList;
    }



    /**
     * Builds an 11-byte frame with no data that echoes the request's number and carries errorType
     * as its type, for example MSG_CHECK_ERROR (50).
     */
    public Msg createErrorRespMsg(Msg reqMsg, int errorType) {

        Msg msg = new Msg(SizeOf.MSG_LEN_EXCLUDE_DATA);
        msg.writeDefaultStartTag();
        msg.writeVersion();
        msg.writeNumber(reqMsg.getNumber());
        msg.writeType(errorType);
        msg.writeTotalLen(SizeOf.MSG_LEN_EXCLUDE_DATA);
        msg.writeDataLen(0);
        msg.writeDefaultEndTag();

        return msg;
    }


    /**
     * Same layout as createErrorRespMsg but with type MSG_NORMAL_RESPONSE (32), acknowledging the
     * request by its number.
     */
    public Msg createNormalRespMsg(Msg reqMsg) {

        Msg msg = new Msg(SizeOf.MSG_LEN_EXCLUDE_DATA);
        msg.writeDefaultStartTag();
        msg.writeVersion();
        msg.writeNumber(reqMsg.getNumber());
        msg.writeType(MsgType.MSG_NORMAL_RESPONSE);
        msg.writeTotalLen(SizeOf.MSG_LEN_EXCLUDE_DATA);
        msg.writeDataLen(0);
        msg.writeDefaultEndTag();

        return msg;
    }


    /**
     * Builds the frames for one outgoing request; a null or empty payload is refused with
     * MsgCreateException.
     */
    public List<Msg> createRequestMsg(byte[] rawData) throws MsgCreateException {
        if(rawData == null || rawData.length ==0) {
            throw new MsgCreateException("the raw data is empty.");
        }

        List<Msg> msgList = new ArrayList<>(1);

        // With ENCRYPT set, the payload is AES-encrypted with ErcDevice.AES_KEY and sent as Base64
        // text without line breaks. The size limit below then applies to the encoded text, not to
        // the original bytes.
        if (ErcDevice.ENCRYPT) {
            try {
                byte[] encryptBytes = SecureUtil.aesEncode(rawData, ErcDevice.AES_KEY);
                rawData = Base64.encodeToString(encryptBytes,Base64.NO_WRAP).getBytes();
                if(rawData == null) {
                    throw new MsgCreateException("Encode data filed error : empty result.");
                }
            } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException | UnsupportedEncodingException e) {
                e.printStackTrace();
                throw new MsgCreateException("Encode data filed error : " + e.getMessage());
            }
        }

        // One number is drawn per request before any split, so every slice shares it and the
        // receiver can group the slices in subMsgPool.
        byte msgNum = MsgFormat.nextMsgNum(lastMsgNumber);
        lastMsgNumber = msgNum;


        int totalDataLen = rawData.length;


        /**
         * 当发送消息数据长度超过限制长度（即MAX_MSG_DATA_FIELD_LENGTH），则拆包发送（子包）。
         */
        if(totalDataLen > ErcDevice.MAX_MSG_DATA_FIELD_LENGTH) {
            ErcLog.w(TAG,"the send data's length (%s) is exceed limit (%s), just send multi times.",
                    totalDataLen,ErcDevice.MAX_MSG_DATA_FIELD_LENGTH);
            // Example with a limit of 100 and a 250-byte payload: slices start at 0, 100 and 200,
            // and the last one shrinks to 50, giving frames of 111, 111 and 61 bytes.
            int sliceSize = ErcDevice.MAX_MSG_DATA_FIELD_LENGTH;
            for(int index = 0; index < totalDataLen; index+= sliceSize) {
                if(index + sliceSize > totalDataLen) {
                    sliceSize = totalDataLen - index;
                }

                byte[] subBytes = new byte[sliceSize];

                System.arraycopy(rawData,index,subBytes,0,sliceSize);

                int msgTotalLen = SizeOf.MSG_LEN_EXCLUDE_DATA + sliceSize;
                Msg subMsg = new Msg(msgTotalLen);
                subMsg.writeDefaultStartTag();
                subMsg.writeVersion();
                subMsg.writeNumber(msgNum);
                subMsg.writeType(MsgType.MSG_REQUEST);
                subMsg.writeTotalLen(msgTotalLen);
                // Each slice declares the full payload length, not its own, which is how the
                // receiving side detects a slice and knows when the join is complete.
                subMsg.writeDataLen(totalDataLen);
                subMsg.writeData(subBytes);
                subMsg.writeDefaultEndTag();
                msgList.add(subMsg);

            }
        } else {
            // The payload fits in one frame, so the total length is 11 plus the payload and the
            // data length equals the data field.
            int msgTotalLen = SizeOf.MSG_LEN_EXCLUDE_DATA + totalDataLen;
            Msg msg = new Msg(msgTotalLen);
            msg.writeDefaultStartTag();
            msg.writeVersion();
            msg.writeNumber(msgNum);
            msg.writeType(MsgType.MSG_REQUEST);
            msg.writeTotalLen(msgTotalLen);
            msg.writeDataLen(totalDataLen);
            msg.writeData(rawData);
            msg.writeDefaultEndTag();
            msgList.add(msg);
        }


        return msgList;
    }






}
