/*
 * Carries one record of seven values: two ints, three longs and two strings, with accessors and a
 * toString. One field is exposed under a different name from the one it is declared with. The
 * getter and setter named return_member_count both read and write inactive_member_count.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifyCouponEffectEntity {
    /**
     * This field has no accessor under its own name; getReturn_member_count and
     * setReturn_member_count are its only getter and setter.
     */
    private int inactive_member_count;
    private String notify_time;
    private int status;
    /**
     * The three counts are longs, so values above the int range are kept without truncation.
     */
    private long payment_count;
    private long used_coupon_count;
    private long coupon_count;
    private String id;

    public long getCoupon_count() {
        return coupon_count;
    }

    public String getId() {
        return id;
    }

    public String getNotify_time() {
        return notify_time;
    }

    public long getPayment_count() {
        return payment_count;
    }

    /**
     * Returns inactive_member_count, widened to nothing since both are int, under the
     * return_member_count name.
     */
    public int getReturn_member_count() {
        return inactive_member_count;
    }

    public int getStatus() {
        return status;
    }

    public long getUsed_coupon_count() {
        return used_coupon_count;
    }

    public void setCoupon_count(long coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotify_time(String notify_time) {
        this.notify_time = notify_time;
    }

    public void setPayment_count(long payment_count) {
        this.payment_count = payment_count;
    }

    /**
     * Stores its argument into inactive_member_count, so this setter and getReturn_member_count
     * always see the same value.
     */
    public void setReturn_member_count(int inactive_member_count) {
        this.inactive_member_count = inactive_member_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsed_coupon_count(long used_coupon_count) {
        this.used_coupon_count = used_coupon_count;
    }

    /**
     * Prints inactive_member_count under the label return_member_count, matching the accessor
     * names rather than the field name.
     */
    @Override
    public String toString() {
        return "NotifyCouponEffectEntity{" +
                "return_member_count=" + inactive_member_count +
                ", notify_time='" + notify_time + '\'' +
                ", status=" + status +
                ", payment_count=" + payment_count +
                ", used_coupon_count=" + used_coupon_count +
                ", coupon_count=" + coupon_count +
                ", id='" + id + '\'' +
                '}';
    }
}
