/*
 * Holds the ready-to-show strings for a membership payment detail view. Each field is display
 * text, not a number. OldMemberPayDetailModelMapper fills it from an OldMemberPayPcl, so the money
 * fields already carry the yuan placeholder format and expireTime is a "yyyy.MM.dd" date.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

public class OldMemberPayDetailModel {
    public String goodsName;
    public String actualMoney;
    public String originMoney;
    /**
     * Empty string when the source has no discount, so the view can tell there is nothing to show.
     */
    public String cheapMoney;
    public String expireTime;

    public String getActualMoney() {
        return actualMoney;
    }

    public String getCheapMoney() {
        return cheapMoney;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setCheapMoney(String cheapMoney) {
        this.cheapMoney = cheapMoney;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }
}
