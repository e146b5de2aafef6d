/*
 * Adds one fixed couponMoney, in cents like the shared fields.
 */
package in.fenmevan.nearbymerchant.data.network.request;

/**
 * 固定金额红包
 */
public class CouponCreateConstantRequest extends CouponCreateBaseRequest {
    public String couponMoney;
}
