/*
 * Holds display values for a coupon activity: id, running flag, name, coupon counts, dates, money
 * text with a styled variant, type, a label image resource, a material URL, styled tip text and a
 * big-merchant flag. Fields are public and mostly paired with setters and getters. couponMoney and
 * loseCustomerTip have getters but no setters, so they can only be set through the fields.
 * toString prints the values for logging.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.model.BaseModel;

public class CouponModel extends BaseModel {

    /**
     * Activity identifier, kept as a string.
     */
    public String activityId;

    /**
     * Printed under the label isUnderWay by toString.
     */
    public boolean underWay;
    //活动标题
    public String couponName;
    /**
     * 剩余优惠券描述
     */
    public String unusedCouponCount;
    /**
     * 已使用优惠券描述
     */
    public String usedCouponCount;
    /**
     * 活动时间描述
     */
    public String activityDate;

    /**
     * 卡券面额描述
     */
    public String couponMoney;
    /**
     * Styled counterpart of the plain couponMoney text. The two are stored separately, so setting
     * one leaves the other unchanged.
     */
    public SpannableString couponMoneySpan;
    /**
     * 卡券总数描述
     */
    public String couponTotalCount;
    /**
     * 领取数描述
     */
    public String couponReceiveCount;
    /**
     * 领取类型
     */
    public String couponType;

    //当前状态对应的标签资源ID
    public int couponImgResId;

    /**
     * 活动分享素材的URL
     */
    public String couponActMaterialUrl;
    /**
     * 过期优惠券颜色数字
     */
    public SpannableStringBuilder couponExpireTip;
    /**
     * 流失顾客颜色数字
     */
    public SpannableStringBuilder loseCustomerTip;
    /**
     * 是否由大商户创建
     */
    public boolean bigMerchantCreate;

    /**
     * Setters store the reference as given, with no copying or validation.
     */
    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBigMerchantCreate(boolean bigMerchantCreate) {
        this.bigMerchantCreate = bigMerchantCreate;
    }

    public void setCouponActMaterialUrl(String couponActMaterialUrl) {
        this.couponActMaterialUrl = couponActMaterialUrl;
    }

    public void setCouponExpireTip(SpannableStringBuilder couponExpireTip) {
        this.couponExpireTip = couponExpireTip;
    }

    public void setCouponImgResId(int couponImgResId) {
        this.couponImgResId = couponImgResId;
    }

    public void setCouponMoneySpan(SpannableString couponMoneySpan) {
        this.couponMoneySpan = couponMoneySpan;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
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

    public void setUnderWay(boolean underWay) {
        this.underWay = underWay;
    }

    public void setUnusedCouponCount(String unusedCouponCount) {
        this.unusedCouponCount = unusedCouponCount;
    }

    public void setUsedCouponCount(String usedCouponCount) {
        this.usedCouponCount = usedCouponCount;
    }

    /**
     * Getters return the stored reference, so the Spannable builders can still be changed by
     * whoever reads them.
     */
    public String getActivityDate() {
        return activityDate;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getCouponActMaterialUrl() {
        return couponActMaterialUrl;
    }

    public SpannableStringBuilder getCouponExpireTip() {
        return couponExpireTip;
    }

    public int getCouponImgResId() {
        return couponImgResId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public SpannableString getCouponMoneySpan() {
        return couponMoneySpan;
    }

    public String getCouponName() {
        return couponName;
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

    public SpannableStringBuilder getLoseCustomerTip() {
        return loseCustomerTip;
    }

    public String getUnusedCouponCount() {
        return unusedCouponCount;
    }

    public String getUsedCouponCount() {
        return usedCouponCount;
    }

    public boolean isBigMerchantCreate() {
        return bigMerchantCreate;
    }

    public boolean isUnderWay() {
        return underWay;
    }

    /**
     * Used for log output. bigMerchantCreate is left out, and the Spannable fields print as their
     * plain text because their toString drops styling.
     */
    @Override
    public String toString() {
        return "CouponModel{" +
                "activityId='" + activityId + '\'' +
                ", isUnderWay=" + underWay +
                ", couponName='" + couponName + '\'' +
                ", unusedCouponCount='" + unusedCouponCount + '\'' +
                ", usedCouponCount='" + usedCouponCount + '\'' +
                ", activityDate='" + activityDate + '\'' +
                ", couponMoney='" + couponMoney + '\'' +
                ", couponMoneySpan=" + couponMoneySpan +
                ", couponTotalCount='" + couponTotalCount + '\'' +
                ", couponReceiveCount='" + couponReceiveCount + '\'' +
                ", couponType='" + couponType + '\'' +
                ", couponImgResId=" + couponImgResId +
                ", couponActMaterialUrl='" + couponActMaterialUrl + '\'' +
                ", couponExpireTip=" + couponExpireTip +
                ", loseCustomerTip=" + loseCustomerTip +
                '}';
    }
}
