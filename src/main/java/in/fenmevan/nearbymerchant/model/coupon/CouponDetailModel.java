/*
 * Display model for one coupon activity's detail view, extending BaseModel. Most figures, such as
 * counts, money and budgets, are held as display strings rather than numbers, while activityDes is
 * Spanned styled text. It also embeds the CouponCreateModel for the coupon and a list of new
 * customers. Accessors store and return references directly with no validation, and toString
 * prints every field, including the nested model's own toString.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.text.Spanned;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public class CouponDetailModel extends BaseModel {
    public String id;

    public String activityTitle;//活动标题
    /**
     * Spanned rather than String, so the text can carry styling spans through to the view.
     */
    public Spanned activityDes;

    public String payMoneyWithCoupon;//优惠券带来的消费金额
    /**
     * The three coupon counts are strings, so any arithmetic on them, such as total minus used,
     * needs parsing first.
     */
    public String couponTotalCount;
    public String couponReceiveCount;
    public String couponUsedCount;//已使用的券数

    /**
     * Returned by isUnderWay and printed as isUnderWay in toString.
     */
    public boolean underWay;
    public String activityMaterielUrl;//活动海报

    public String couponType;
    /**
     * Customer, share and exposure counts are strings too, with no parsing or defaults, and unset
     * ones stay null.
     */
    public String customerCount;//客流数
    public String shareCount;
    public String exposureCount;

    public String couponMoney;//优惠券面值
    /**
     * Returned by isBigMerchantCreate; the boolean getters in this class use the is prefix.
     */
    public boolean bigMerchantCreate;//是否连锁商户创建

    /**
     * Stored as given and may be null if never set, in which case toString prints null.
     */
    public List<NewCustomerModel> newCustomers;
    /**
     * Nested creation parameters. Its own toString covers only some of its fields, which limits
     * how much of it this model's toString shows.
     */
    public CouponCreateModel couponCreateViewModel;
    public String couponActDuration;

    /**
     * Both budgets are strings and are set independently; nothing here keeps surplusBudget at or
     * below totalBudget.
     */
    public String totalBudget;
    public String surplusBudget;

    public void setActivityDes(Spanned activityDes) {
        this.activityDes = activityDes;
    }

    public void setActivityMaterielUrl(String activityMaterielUrl) {
        this.activityMaterielUrl = activityMaterielUrl;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setBigMerchantCreate(boolean bigMerchantCreate) {
        this.bigMerchantCreate = bigMerchantCreate;
    }

    public void setCouponActDuration(String couponActDuration) {
        this.couponActDuration = couponActDuration;
    }

    public void setCouponCreateViewModel(CouponCreateModel couponCreateViewModel) {
        this.couponCreateViewModel = couponCreateViewModel;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCouponReceiveCount(String couponReceiveCount) {
        this.couponReceiveCount = couponReceiveCount;
    }

    public void setCouponTotalCount(String couponTotalCount) {
        this.couponTotalCount = couponTotalCount;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponUsedCount(String couponUsedCount) {
        this.couponUsedCount = couponUsedCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public void setExposureCount(String exposureCount) {
        this.exposureCount = exposureCount;
    }

    public void setNewCustomers(List<NewCustomerModel> newCustomers) {
        this.newCustomers = newCustomers;
    }

    public void setPayMoneyWithCoupon(String payMoneyWithCoupon) {
        this.payMoneyWithCoupon = payMoneyWithCoupon;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public void setSurplusBudget(String surplusBudget) {
        this.surplusBudget = surplusBudget;
    }

    public void setTotalBudget(String totalBudget) {
        this.totalBudget = totalBudget;
    }

    public void setUnderWay(boolean underWay) {
        this.underWay = underWay;
    }

    public Spanned getActivityDes() {
        return activityDes;
    }

    public String getActivityMaterielUrl() {
        return activityMaterielUrl;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getCouponActDuration() {
        return couponActDuration;
    }

    public CouponCreateModel getCouponCreateViewModel() {
        return couponCreateViewModel;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getCouponReceiveCount() {
        return couponReceiveCount;
    }

    public String getCouponTotalCount() {
        return couponTotalCount;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponUsedCount() {
        return couponUsedCount;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public String getExposureCount() {
        return exposureCount;
    }

    public String getId() {
        return id;
    }

    public List<NewCustomerModel> getNewCustomers() {
        return newCustomers;
    }

    public String getPayMoneyWithCoupon() {
        return payMoneyWithCoupon;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getSurplusBudget() {
        return surplusBudget;
    }

    public String getTotalBudget() {
        return totalBudget;
    }

    public boolean isBigMerchantCreate() {
        return bigMerchantCreate;
    }

    public boolean isUnderWay() {
        return underWay;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Lists fields roughly in reverse declaration order. String fields appear in single
        // quotes, while the booleans, Spanned text, list and nested model are unquoted, and null
        // fields print as null.
        return "CouponDetailModel{" +
            "isBigMerchantCreate=" + bigMerchantCreate +
            ", couponActDuration='" + couponActDuration + '\'' +
            ", couponMoney='" + couponMoney + '\'' +
            ", totalBudget='" + totalBudget + '\'' +
            ", surplusBudget='" + surplusBudget + '\'' +
            ", couponCreateViewModel=" + couponCreateViewModel +
            ", newCustomers=" + newCustomers +
            ", exposureCount='" + exposureCount + '\'' +
            ", shareCount='" + shareCount + '\'' +
            ", customerCount='" + customerCount + '\'' +
            ", couponType='" + couponType + '\'' +
            ", activityMaterielUrl='" + activityMaterielUrl + '\'' +
            ", isUnderWay=" + underWay +
            ", couponUsedCount='" + couponUsedCount + '\'' +
            ", couponReceiveCount='" + couponReceiveCount + '\'' +
            ", couponTotalCount='" + couponTotalCount + '\'' +
            ", payMoneyWithCoupon='" + payMoneyWithCoupon + '\'' +
            ", activityDes=" + activityDes +
            ", activityTitle='" + activityTitle + '\'' +
            ", id='" + id + '\'' +
            '}';
    }

}
