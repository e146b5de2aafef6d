package in.fenmevan.nearbymerchant.data.entity.member;

import org.json.JSONArray;

/**
 * Head of the member list: the filter, sort and flag choices as they came, and the member counts.
 */
public class MemberListHeadEntity {
    public JSONArray filters;
    public JSONArray sorts;
    public JSONArray flags;
    public Summary summary;

    public static class Summary {
        public String td_num;
        public String total_num;
    }
}
