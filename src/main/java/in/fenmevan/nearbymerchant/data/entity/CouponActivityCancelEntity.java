package in.fenmevan.nearbymerchant.data.entity;

/**
 * 撤销红包活动的结果
 */
public class CouponActivityCancelEntity {
}
