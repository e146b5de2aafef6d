/*
 * Holds a current date-time string, a list of rule description lines and a period length in days.
 * It only stores these values and computes nothing from them.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import java.util.List;

/**
 * 用户推送规则
 */
public class ShopNoticeRule {


    private String current_datetime;
    private List<String> rule_descr;

    /**
     * An int with a default of 0, so an unset period reads as zero days.
     */
    private int period_days;

    public String getCurrent_datetime() {
        return current_datetime;
    }

    public int getPeriod_days() {
        return period_days;
    }

    public List<String> getRule_descr() {
        return rule_descr;
    }


    public void setCurrent_datetime(String current_datetime) {
        this.current_datetime = current_datetime;
    }

    public void setPeriod_days(int period_days) {
        this.period_days = period_days;
    }

    public void setRule_descr(List<String> rule_descr) {
        this.rule_descr = rule_descr;
    }
}
