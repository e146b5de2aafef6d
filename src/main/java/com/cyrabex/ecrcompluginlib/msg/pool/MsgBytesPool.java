package com.cyrabex.ecrcompluginlib.msg.pool;

/**
 * 缓存消息字节数组
 */
public interface MsgBytesPool {

    /**
     * 保存字节数组。保存后，pool的消息分布完全取决于外部接口的实现。
     */
    void save(byte[] bytes);

    /**
     * 获取原始字节。
     */
    byte[] bytes();

    /**
     * 内部字节数组的长度。
     */
    int getCount();



    /**
     * Msg的头尾标记是否正确。
     */
    boolean checkStartEndTag();

    /**
     * 清除Msg头标记之前的无效字节。
     */
    void clearInvalidStartTag();

    /**
     * 取出以头标记开始、按总长度完整的消息字节（不完整的留待后续字节），否则返回null。
     */
    byte[]  pollUnbrokenMsgBytes();



}
