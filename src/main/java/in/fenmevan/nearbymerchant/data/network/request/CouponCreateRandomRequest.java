/*
 * Adds a range from minMoney to maxMoney, in cents, for random amounts.
 */
package in.fenmevan.nearbymerchant.data.network.request;

/**
 * 随机金额红包
 */
public class CouponCreateRandomRequest extends CouponCreateBaseRequest {
    public String minMoney;
    public String maxMoney;
}
