package in.fenmevan.nearbymerchant.data.entity.notify;

import java.util.List;

/**
 * One page of member notify coupons and whether a new one may be created now.
 */
public class NotifyCouponListEntity {
    public boolean allow_create;
    public List<NotifyCouponEffectEntity> coupon_list;
}
