/*
 * Carries two long counters, coupon_count and payment_count, with accessors and a toString that
 * prints both.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifyCouponSummary {
    /**
     * Both counters default to 0 when never set, and each setter replaces its value rather than
     * adding to it.
     */
    private long coupon_count;
    private long payment_count;

    public long getCoupon_count() {
        return coupon_count;
    }

    public long getPayment_count() {
        return payment_count;
    }

    public void setCoupon_count(long coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setPayment_count(long payment_count) {
        this.payment_count = payment_count;
    }

    @Override
    public String toString() {
        return "NotifyCouponSummary{" +
                "coupon_count=" + coupon_count +
                ", payment_count=" + payment_count +
                '}';
    }
}
