/*
 * Wraps a list of MemberActEntity items with a now string and a total_num count, all through plain
 * accessors. total_num is stored separately and is not derived from the size of activities.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberActListEntity {
    private String now;
    private List<MemberActEntity> activities;
    private int total_num;

    public List<MemberActEntity> getActivities() {
        return activities;
    }

    public String getNow() {
        return now;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setActivities(List<MemberActEntity> activities) {
        this.activities = activities;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
}
