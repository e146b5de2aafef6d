/*
 * Holds six plain values for one record, four ints, one long and one string, read and written
 * through accessors. No checks or derived values are involved.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifyCouponEntity {
    private int lower_price;
    /**
     * member_count is a long while the other counts here are ints, so it alone can hold values
     * past the int range.
     */
    private long member_count;
    private String notify_time;
    private int period_days;
    /**
     * price and lower_price are separate ints with no relation enforced, so price below
     * lower_price is accepted as is.
     */
    private int price;
    private int status;

    public int getLower_price() {
        return lower_price;
    }

    public long getMember_count() {
        return member_count;
    }

    public String getNotify_time() {
        return notify_time;
    }

    public int getPeriod_days() {
        return period_days;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public void setLower_price(int lower_price) {
        this.lower_price = lower_price;
    }

    public void setMember_count(long member_count) {
        this.member_count = member_count;
    }

    public void setNotify_time(String notify_time) {
        this.notify_time = notify_time;
    }

    public void setPeriod_days(int period_days) {
        this.period_days = period_days;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
