/*
 * Holds four configuration values as plain fields: two int settings, a notify_time string and a
 * list of rule description strings. Nothing is checked or derived between them.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

import java.util.List;

public class NotifyCouponCreateConfigEntity {

    /**
     * lower_price and period_days accept any int, zero or negative included; no bound is enforced.
     */
    private int lower_price;
    private String notify_time;
    private int period_days;
    /**
     * rule_descr is null until set, and the getter returns the same list instance that was passed
     * to the setter.
     */
    private List<String> rule_descr;

    public int getLower_price() {
        return lower_price;
    }

    public String getNotify_time() {
        return notify_time;
    }

    public int getPeriod_days() {
        return period_days;
    }

    public List<String> getRule_descr() {
        return rule_descr;
    }

    public void setLower_price(int lower_price) {
        this.lower_price = lower_price;
    }

    public void setNotify_time(String notify_time) {
        this.notify_time = notify_time;
    }

    public void setPeriod_days(int period_days) {
        this.period_days = period_days;
    }

    public void setRule_descr(List<String> rule_descr) {
        this.rule_descr = rule_descr;
    }
}
