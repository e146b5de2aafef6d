/*
 * Holds, as strings, the fields that both coupon kinds share; the constant and random subclasses
 * add only their amount fields.
 */
package in.fenmevan.nearbymerchant.data.network.request;

/**
 * 创建红包活动的公共参数，金额单位为分
 */
public class CouponCreateBaseRequest {
    public String title;
    public String budgetAll;
    public String getCouponConditionMoney;
    public String useCouponConditionMoney;
    public String couponValidDay;
    public String activityStartTime;
    public String activityEndTime;
    public String type;
    public String effectiveTime;
}
