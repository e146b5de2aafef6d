package in.fenmevan.nearbymerchant.data.entity.manage;

import java.util.List;

/**
 * A page of take-out offers: {activities: [...]}.
 */
public class ActivityInfoList {

    public List<ActivityInfo.Info> activities;
}
