/*
 * Wraps a fixed-size byte frame and reads or writes its fields at fixed offsets: a 2-byte start
 * tag, version, type, frame number, 2-byte total length, 2-byte data length, then a data segment
 * that ends at the check-bit offset, capacity minus 2. Every accessor seeks the shared ByteBuffer
 * position first, so no accessor depends on where the previous one stopped. toBytes() returns the
 * backing array, so getLen() is the capacity rather than the header's total-length field. clone()
 * copies the bytes into a separate buffer.
 */
package com.cyrabex.ecrcompluginlib.msg;

import com.cyrabex.ecrcompluginlib.exception.MaxDataLengthExceededException;
import com.cyrabex.ecrcompluginlib.exception.MsgNumberSetException;
import com.cyrabex.ecrcompluginlib.utils.NumberUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Msg implements Cloneable {

    public static final int MSG_START_TAG_OFFSET = 0;
    public static final int MSG_VERSION_OFFSET = 2;
    public static final int MSG_TYPE_OFFSET = 3;
    public static final int MSG_NUMBER_OFFSET = 4;
    public static final int MSG_TOTAL_LEN_OFFSET = 5;
    public static final int MSG_DATA_LEN_OFFSET = 7;
    public static final int MSG_DATA_SEG_OFFSET = 9;

    private ByteBuffer data;

    /**
     * Capacity minus 9 header bytes minus 2 trailing bytes; a 20-byte frame has a 9-byte segment
     * at offsets 9 to 17.
     */
    private final int realMsgDataSegLen;

    private Msg(ByteBuffer data) {
        this.data = data;
        realMsgDataSegLen = data.capacity() - 9 - 2;
    }

    public Msg(byte[] data) {
        this(ByteBuffer.wrap(data));
    }

    public Msg(int capacity) {
        this(ByteBuffer.wrap(new byte[capacity]));
    }

    // 获取校验码在数据缓冲区中的偏移量
    private int getCheckBitOffset() {
        // For a 20-byte frame: 9 + 9 = 18, the first of the last two bytes.
        return MSG_DATA_SEG_OFFSET + realMsgDataSegLen;
    }

    // 获取字符串结束标记的偏移量（紧跟在校验码之后）
    private int getEndTagOffset() {
        return getCheckBitOffset();
    }

    // 获取校验位
    public byte[] getCheckBit() {
        ((Buffer) data).position(getCheckBitOffset());

        byte[] checkBits = new byte[0];
        data.get(checkBits);

        return checkBits;
    }

    // 获取消息体数据段
    public byte[] getData() {
        ((Buffer) data).position(MSG_DATA_SEG_OFFSET);

        // Compares the segment end with capacity minus 2: for 20 bytes, 9 + 9 = 18 is not above
        // 18, so the 9 segment bytes are returned.
        if (data.position() + realMsgDataSegLen > getLen() - 2)
            return null;

        byte[] dataSeg = new byte[realMsgDataSegLen];
        data.get(dataSeg);

        return dataSeg;
    }

    // 获取消息体长度
    public int getDataLogicLen() {
        ((Buffer) data).position(MSG_DATA_LEN_OFFSET);
        // Offsets 7 and 8 are decoded by NumberUtil.byte2ToUnsignedShort.
        byte[] dataLen = new byte[2];
        data.get(dataLen);

        return NumberUtil.byte2ToUnsignedShort(dataLen);
    }

    // 获取字符串结束标记
    public String getEndTag() {
        ((Buffer) data).position(getEndTagOffset());

        byte[] endTagBytes = new byte[2];
        data.get(endTagBytes);

        // Decoded with the platform default charset.
        return new String(endTagBytes);
    }

    // 获取消息实际长度
    public int getLen() {
        // Length of the whole backing array, i.e. the capacity, independent of the position and of
        // the header field.
        return toBytes().length;
    }

    // 获取需要检验内容
    public byte[] getNeedCheckContentBytes() {
        ((Buffer) data).position(MSG_VERSION_OFFSET);

        // From the version byte up to the check offset, capacity minus 4 bytes, so the start tag
        // is left out; for 20 bytes that is offsets 2 to 17.
        byte[] needCheckBits = new byte[getCheckBitOffset() - MSG_VERSION_OFFSET];
        data.get(needCheckBits);

        return needCheckBits;
    }

    // 获取消息帧号
    public byte getNumber() {
        ((Buffer) data).position(MSG_NUMBER_OFFSET);
        return data.get();
    }

    // 获取字符串开始标记
    public String getStartTag() {
        ((Buffer) data).position(MSG_START_TAG_OFFSET);

        byte[] startTagBytes = new byte[2];
        data.get(startTagBytes);

        return new String(startTagBytes);
    }

    // 获取消息总长
    public int getTotalLen() {
        ((Buffer) data).position(MSG_TOTAL_LEN_OFFSET);

        byte[] totalLen = new byte[2];
        data.get(totalLen);

        return NumberUtil.byte2ToUnsignedShort(totalLen);
    }

    // 获取消息类型
    public byte getType() {
        ((Buffer) data).position(MSG_TYPE_OFFSET);
        return data.get();
    }

    // 获取协议版本
    public byte getVersion() {
        ((Buffer) data).position(MSG_VERSION_OFFSET);
        return data.get();
    }

    // 消息是否以字符串标识开头
    public boolean isMsgStartWithTag() {
        String startTag = getStartTag();

        // Case-insensitive, so "/N" matches as well; any other pair of bytes gives false.
        if ("/n".equalsIgnoreCase(startTag)) {
            return true;
        }

        return false;
    }

    // 获取消息字节码
    public byte[] toBytes() {
        // Returns the backing array itself, so changes made through it show up in this Msg and
        // later writes show up in it.
        return data.array();
    }

    // 写入校验码
    public void writeCheckBit(byte[] bytes) {
        ((Buffer) data).position(getCheckBitOffset());

        // Writes every given byte from the check offset on; more than the 2 bytes left there
        // throws BufferOverflowException.
        data.put(bytes);
    }

    // 写入消息体数据
    public void writeData(byte[] dataBytes) throws MaxDataLengthExceededException {
        // Lengths up to 65509 pass this check; the bytes must still fit in the capacity minus 9
        // bytes after offset 9, or put throws BufferOverflowException.
        if (dataBytes.length > 65509) {
            throw new MaxDataLengthExceededException();
        }

        ((Buffer) data).position(MSG_DATA_SEG_OFFSET);
        data.put(dataBytes);
    }

    // 设置消息体长度
    public void writeDataLen(int len) throws MaxDataLengthExceededException {
        if (len > 65509) {
            throw new MaxDataLengthExceededException();
        }

        ((Buffer) data).position(MSG_DATA_LEN_OFFSET);
        // Copies bytes 2 and 3 of the four-byte array from NumberUtil.intToByte4 into offsets 7
        // and 8, the pair getDataLogicLen reads.
        data.put(NumberUtil.intToByte4(len), 2, 2);
    }

    // 设置默认的消息字符串结束标记
    public void writeDefaultEndTag() {
        writeEndTag("/n");
    }

    // 设置默认的消息字符串开始标记
    public void writeDefaultStartTag() {
        writeDefaultStartTag("/n");
    }

    // 设置指定的消息字符串开始标记
    public void writeDefaultStartTag(String tag) {
        ((Buffer) data).position(MSG_START_TAG_OFFSET);
        // Uses the platform default charset; "/n" fills offsets 0 and 1.
        data.put(tag.getBytes());
    }

    // 设置自定义的消息字符串结束标记
    public void writeEndTag(String tag) {
        ((Buffer) data).position(getEndTagOffset());
        data.put(tag.getBytes());
    }

    // 设置消息帧号
    public void writeNumber(byte number) throws MsgNumberSetException {
        // With a byte argument only 0 to 127 pass, so negative values are the ones rejected.
        if (number < 0 || number > 127) {
            throw new MsgNumberSetException();
        }

        ((Buffer) data).position(MSG_NUMBER_OFFSET);
        data.put(number);
    }

    // 设置消息总长
    public void writeTotalLen(int len) {
        ((Buffer) data).position(MSG_TOTAL_LEN_OFFSET);
        // Same encoding as writeDataLen, placed at offsets 5 and 6 where getTotalLen reads.
        data.put(NumberUtil.intToByte4(len), 2, 2);
    }

    // 设置消息类型
    public void writeType(int type) {
        ((Buffer) data).position(MSG_TYPE_OFFSET);
        // Only the low 8 bits of type are stored.
        data.put((byte) type);
    }

    // 设置协议版本
    public void writeVersion() {
        ((Buffer) data).position(MSG_VERSION_OFFSET);
        data.put((byte) 1);
    }

    @Override
    public Msg clone() throws CloneNotSupportedException {
        // Its result is discarded; the returned Msg is built from a copy of the bytes.
        super.clone();

        // allocate gives a heap buffer with its own array, so toBytes works on the copy and writes
        // to it do not reach this Msg.
        ByteBuffer newBuffer = ByteBuffer.allocate(data.capacity());
        ((Buffer) data).rewind();
        // Rewinding beforehand makes put copy from offset 0 up to the limit, the full capacity,
        // and rewinding again leaves this buffer at position 0.
        newBuffer.put(data);
        ((Buffer) data).rewind();
        ((Buffer) newBuffer).flip();

        // After flip the copy sits at position 0 with limit equal to capacity, and the equal
        // capacity gives the same data segment length.
        return new Msg(newBuffer);
    }

    public interface MsgSendCallback {
        void onSendFail(String desc);

        void onSendSuc();
    }
}
