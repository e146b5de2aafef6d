/*
 * Mutable holder for eight String card values whose field names match the keys in the JSON sample
 * below, with one plain getter and setter per field. No value is checked here. Each getter returns
 * the same String instance last passed to its setter, or null if that setter was never called.
 */
package com.telnora.lib.trade.bean;

/**
 * 卡数据
 */
public class CardInfo {
    /**
     * {
     * "service_code":"xxxx",
     * "expired_date":"xxxxxx",
     * "iccdata":"0123456",
     * "cardSN":"xx:xx:xx:xx:xx:xx:xx:xx",
     * "pan":"xxxxxxxxxxxx",
     * "track1": "xxxxxxxxxxxx",
     * "track3":"xxxxxxxxxxxxxxxx",
     * "track2":"xxxxxxxxxxxxxxxxxxxxxxxx"
     * }
     */

    private String service_code;
    /**
     * All eight fields are Strings, so values made only of digits keep any leading zeros and are
     * never turned into numbers.
     */
    private String expired_date;
    private String iccdata;
    /**
     * cardSN is the only camelCase field, and its accessors follow that spelling exactly:
     * getCardSN and setCardSN, not an underscore form.
     */
    private String cardSN;
    private String pan;
    private String track1;
    private String track3;
    private String track2;

    public String getCardSN() {
        return cardSN;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public String getIccdata() {
        return iccdata;
    }

    public String getPan() {
        return pan;
    }

    public String getService_code() {
        return service_code;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setCardSN(String cardSN) {
        this.cardSN = cardSN;
    }

    public void setExpired_date(String expired_date) {
        this.expired_date = expired_date;
    }

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }
}
