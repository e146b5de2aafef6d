/*
 * Holds coupon template numbers as eight int fields with a plain getter and setter each; every
 * field starts at 0, and setters accept any int, including negatives, without checks.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

/**
 * Does not override toString, equals or hashCode, so two templates with equal fields are not equal
 * and print as a class name plus hash code.
 */
public class CouponTemplateEntity {
    /**
     * coupon_lifetime and coupon_offset are bare ints, and this class attaches no unit to them.
     */
    private int coupon_lifetime;
    private int coupon_offset;
    private int total_amt;
    /**
     * No check keeps amt_min at or below amt_max, and nothing relates num or the amounts to
     * total_amt.
     */
    private int amt_max;
    private int amt_min;
    private int obtain_limit_amt;
    private int num;
    private int use_limit_amt;

    public int getAmt_max() {
        return amt_max;
    }

    public int getAmt_min() {
        return amt_min;
    }

    public int getCoupon_lifetime() {
        return coupon_lifetime;
    }

    public int getCoupon_offset() {
        return coupon_offset;
    }

    public int getNum() {
        return num;
    }

    public int getObtain_limit_amt() {
        return obtain_limit_amt;
    }

    public int getTotal_amt() {
        return total_amt;
    }

    public int getUse_limit_amt() {
        return use_limit_amt;
    }

    public void setAmt_max(int amt_max) {
        this.amt_max = amt_max;
    }

    public void setAmt_min(int amt_min) {
        this.amt_min = amt_min;
    }

    public void setCoupon_lifetime(int coupon_lifetime) {
        this.coupon_lifetime = coupon_lifetime;
    }

    public void setCoupon_offset(int coupon_offset) {
        this.coupon_offset = coupon_offset;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setObtain_limit_amt(int obtain_limit_amt) {
        this.obtain_limit_amt = obtain_limit_amt;
    }

    public void setTotal_amt(int total_amt) {
        this.total_amt = total_amt;
    }

    public void setUse_limit_amt(int use_limit_amt) {
        this.use_limit_amt = use_limit_amt;
    }
}
