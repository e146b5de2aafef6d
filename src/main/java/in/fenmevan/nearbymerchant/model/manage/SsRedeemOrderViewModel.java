/*
 * Display data for one redeemed order, all as ready-to-show strings, plus a link to the header
 * data of the day it belongs to. SsRedeemOrdersMapper fills every field through the setters, and
 * it sets groupViewModel after copying the order fields.
 */
package in.fenmevan.nearbymerchant.model.manage;

public class SsRedeemOrderViewModel{

    public String redeemCode;
    public String goodsName;
    public String redeemTime;
    /**
     * Kept as the string the order supplies, not parsed into a number.
     */
    public String redeemPrice;
    public String orderId;
    public String contact;

    /**
     * Shared by reference: every order of one group holds the same instance, so a change to it
     * shows under all of them.
     */
    public SsRedeemOrderGroupViewModel groupViewModel;

    public SsRedeemOrderViewModel() {
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public void setRedeemPrice(String redeemPrice) {
        this.redeemPrice = redeemPrice;
    }

    public void setRedeemTime(String redeemTime) {
        this.redeemTime = redeemTime;
    }

    public String getContact() {
        return contact;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public SsRedeemOrderGroupViewModel getGroupViewModel() {
        return groupViewModel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public String getRedeemPrice() {
        return redeemPrice;
    }

    public String getRedeemTime() {
        return redeemTime;
    }

    public void setGroupViewModel(SsRedeemOrderGroupViewModel groupViewModel) {
        this.groupViewModel = groupViewModel;
    }
}
