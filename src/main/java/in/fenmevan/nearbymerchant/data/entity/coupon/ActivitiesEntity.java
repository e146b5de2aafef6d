package in.fenmevan.nearbymerchant.data.entity.coupon;

import java.util.List;

/**
 * One page of coupon activities, with the activity counts of the shop, the server time "now"
 * ("yyyy-MM-dd HH:mm:ss") and how many days before its end an activity is warned of.
 */
public class ActivitiesEntity {
    public List<ActivityListItemEntity> activities;
    public int act_num;
    public int sponsor_act_num;
    public int share_act_num;
    public int left_warn_day;
    public String now;
}
