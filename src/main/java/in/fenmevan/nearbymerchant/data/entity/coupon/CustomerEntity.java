package in.fenmevan.nearbymerchant.data.entity.coupon;

/**
 * A customer who came through a coupon activity.
 */
public class CustomerEntity {
    public String id;
    public String nickname;
    public String avatar;
}
