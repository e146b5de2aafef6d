package in.fenmevan.nearbymerchant.postrade.data;

/**
 * A card as read: type (0 swiped, 1 inserted, 2 contactless), PAN, tracks, expiry, the IC data
 * (field 55) and the card sequence number.
 */
public class CardInfo {
    public int cardType;
    public String pan;
    public String track1;
    public String track2;
    public String track3;
    public String service_code;
    public String expired_date;
    public String iccdata;
    public String cardSN;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getTrack1() {
        return track1;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getService_code() {
        return service_code;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public void setExpired_date(String expired_date) {
        this.expired_date = expired_date;
    }

    public String getIccdata() {
        return iccdata;
    }

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    public String getCardSN() {
        return cardSN;
    }

    public void setCardSN(String cardSN) {
        this.cardSN = cardSN;
    }
}
