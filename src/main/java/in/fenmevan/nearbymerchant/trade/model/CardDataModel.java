/*
 * Holds the raw card data captured for one transaction: account number, card sequence number,
 * track 2 and track 3 data, PIN, IC field-55 data, entry mode and expiry date. It is a plain
 * mutable holder with no validation, filled through setters and read through getters. Only the two
 * track fields start as empty strings, and only their getters substitute an empty string for a
 * stored value the TextUtils helper reports as empty.
 */
package in.fenmevan.nearbymerchant.trade.model;

import com.cyrabex.essential.utils.TextUtils;

public class CardDataModel {
    /**
     * 帐号
     */
    private String cardNo;
    /**
     * 卡片序列号
     */
    private String cardScqNum;
    /**
     * 二磁道
     */
    private String track2 = "";
    /**
     * 三磁道数据
     */
    private String track3 = "";
    /**
     * PIN信息
     */
    private String pin;
    /**
     * IC卡域55数据
     */
    private String iccData;
    /**
     * 输入方式
     */
    private String entry_mode;
    /**
     * 卡片有效期
     */
    private String expired_date;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardScqNum() {
        return cardScqNum;
    }

    public String getEntry_mode() {
        return entry_mode;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public String getIccData() {
        return iccData;
    }

    public String getPin() {
        return pin;
    }

    /**
     * The setter stores whatever it is given, so this check is what keeps an empty or cleared
     * track from reaching callers as anything but an empty string. The same applies to getTrack3
     * below.
     */
    public String getTrack2() {
        return TextUtils.isEmpty(track2) ? "" : track2;
    }

    public String getTrack3() {
        return TextUtils.isEmpty(track3) ? "" : track3;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardScqNum(String cardScqNum) {
        this.cardScqNum = cardScqNum;
    }

    public void setEntry_mode(String entry_mode) {
        this.entry_mode = entry_mode;
    }

    public void setExpired_date(String expired_date) {
        this.expired_date = expired_date;
    }

    public void setIccData(String iccData) {
        this.iccData = iccData;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    /**
     * The text lists every field except pin.
     */
    @Override
    public String toString() {
        return "CardDataModel{" +
                "cardNo='" + cardNo + '\'' +
                ", cardScqNum='" + cardScqNum + '\'' +
                ", track2='" + track2 + '\'' +
                ", track3='" + track3 + '\'' +
                ", iccData='" + iccData + '\'' +
                ", entry_mode='" + entry_mode + '\'' +
                ", expired_date='" + expired_date + '\'' +
                '}';
    }
}
