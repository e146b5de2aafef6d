/*
 * Holds three member counts and a period string. Two of the counts are stored as long but are set
 * only through int parameters.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifySummary {
    private long active_member_count;
    private int inactive_member_count;
    private long member_count;
    private String period;

    public long getActive_member_count() {
        return active_member_count;
    }

    public int getInactive_member_count() {
        return inactive_member_count;
    }

    public long getMember_count() {
        return member_count;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * The int argument is widened to the long field, so the stored value can never exceed the int
     * range, even though getActive_member_count returns long.
     */
    public void setActive_member_count(int active_member_count) {
        this.active_member_count = active_member_count;
    }

    public void setInactive_member_count(int inactive_member_count) {
        this.inactive_member_count = inactive_member_count;
    }

    /**
     * Like setActive_member_count, this takes an int and widens it, so member_count is capped at
     * the int range when filled through this setter.
     */
    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
