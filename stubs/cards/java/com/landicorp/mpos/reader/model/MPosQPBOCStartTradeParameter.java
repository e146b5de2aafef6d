/* Stand-in of the Bluetooth card reader SDK's contactless trade parameters (vendor SDK, not served), for the trade SDK's Bluetooth reader path. */
package com.landicorp.mpos.reader.model;

public class MPosQPBOCStartTradeParameter {
    public String tradeAmount, otherAmount, date, time;
    public byte tradeType, onlineFlag;

    public void setTradeAmount(String v) { tradeAmount = v; }
    public void setOtherAmount(String v) { otherAmount = v; }
    public void setTradeType(byte v) { tradeType = v; }
    public void setDate(String v) { date = v; }
    public void setTime(String v) { time = v; }
    public void setOnlineFlag(byte v) { onlineFlag = v; }
}
