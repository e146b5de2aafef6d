/* Stand-in of the Bluetooth card reader SDK's online result for the card (vendor SDK, not served), for the trade SDK: the host's data and response code. */
package com.landicorp.android.mpos.reader.model;

public class PBOCOnlineData {
    public byte[] onlineData;
    public byte[] authRespCode;

    public byte[] getOnlineData() { return onlineData; }
    public void setOnlineData(byte[] onlineData) { this.onlineData = onlineData; }
    public byte[] getAuthRespCode() { return authRespCode; }
    public void setAuthRespCode(byte[] authRespCode) { this.authRespCode = authRespCode; }
}
