/*
 * Holds the limits used when creating a special sale: rule text lines, a maximum sale count, a
 * maximum expiry in days, a maximum discount as a float and a long timestamp. Values are only
 * stored; nothing here checks a sale against them.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

public class SpecialSaleCreateConfigEntity {


    private List<String> rule_descr;
    private int sale_max_count;
    private int max_expire_days;
    /**
     * A float, so a value such as 0.1f is held only approximately and an exact == test against a
     * decimal literal may not match.
     */
    private float max_discount;
    private long timestamp;

    /**
     * The accessors are spelled Max_dicount but read and write the max_discount field.
     */
    public float getMax_dicount() {
        return max_discount;
    }

    public int getMax_expire_days() {
        return max_expire_days;
    }

    public List<String> getRule_descr() {
        return rule_descr;
    }


    public int getSale_max_count() {
        return sale_max_count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMax_dicount(float max_discount) {
        this.max_discount = max_discount;
    }

    public void setMax_expire_days(int max_expire_days) {
        this.max_expire_days = max_expire_days;
    }

    public void setRule_descr(List<String> rule_descr) {
        this.rule_descr = rule_descr;
    }

    public void setSale_max_count(int sale_max_count) {
        this.sale_max_count = sale_max_count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "NotifySpecialSaleCreateConfigEntity{" +
                "rule_descr=" + rule_descr +
                ", sale_max_count=" + sale_max_count +
                ", max_expire_days=" + max_expire_days +
                ", max_discount='" + max_discount + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
