/*
 * Row model for one redeemable member, filled by MemberRedeemListModelMapper and serializable
 * through BaseModel. The point totals and the redeemed count are kept as strings, so any
 * arithmetic needs the values parsed first.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.BaseModel;

/**
 * One member who can redeem points: points in total, points left and redeemed count.
 */
public class MemberRedeemModel extends BaseModel {
    private String id;
    private String avatar;
    private String nickname;
    /**
     * Holds the customer's gender value exactly as the mapper copied it.
     */
    private int sex;
    private String totalPoint;
    private String curPoint;
    private String exchangeNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getCurPoint() {
        return curPoint;
    }

    public void setCurPoint(String curPoint) {
        this.curPoint = curPoint;
    }

    public String getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(String exchangeNum) {
        this.exchangeNum = exchangeNum;
    }
}
