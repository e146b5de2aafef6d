/*
 * Carries one long id, so ids past the int range still fit.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 创建红包活动的结果，id为0表示失败
 */
public class CouponCreateEntity {
    private long id;

    public long getId() {
        return id;
    }
}
