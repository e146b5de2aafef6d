/*
 * Carries a list of special-sale activities, a flag saying whether a new one may be created, and
 * an int timestamp. Each ActivityListBean holds an activity's id, title, image and shop name,
 * notify and redeem date and time strings, counters, an audit message, two status codes and a list
 * of QueryInfoBean count and description pairs. Of the item fields, only activity_id and status
 * have setters.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

public class SpecialSaleList {
    private List<ActivityListBean> activity_list;
    private boolean allow_create;
    /**
     * An int, unlike the long timestamp in SpecialSaleCreateConfigEntity, so it holds at most
     * 2,147,483,647.
     */
    private int timestamp;

    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public boolean isAllow_create() {
        return allow_create;
    }

    public void setActivity_list(List<ActivityListBean> activity_list) {
        this.activity_list = activity_list;
    }

    public void setAllow_create(boolean allow_create) {
        this.allow_create = allow_create;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public static class ActivityListBean {

        /**
         * Starts at -1 rather than 0, so an unfilled value reads as -1 and stays distinct from a
         * real count of 0. Every other int field in this item starts at 0.
         */
        private int sales_count = -1;
        private int activity_id;
        private String audit_info;
        private int buy_count;
        private String goods_title;
        private String img;
        private String notify_datetime;
        private int payment_count;
        /**
         * Null until filled. total_query is stored separately and is not summed from these counts.
         */
        private List<QueryInfoBean> query_info;
        private String redeem_end_date;
        private String redeem_end_time;
        private String redeem_start_date;
        private String redeem_start_time;
        private String shopname;
        /**
         * state and status are independent int codes, and setStatus touches only status.
         */
        private int state;
        private int status;
        private int total_count;
        private int total_query;

        public int getActivity_id() {
            return activity_id;
        }

        public String getAudit_info() {
            return audit_info;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getImg() {
            return img;
        }

        public String getNotify_datetime() {
            return notify_datetime;
        }

        public int getPayment_count() {
            return payment_count;
        }

        public List<QueryInfoBean> getQuery_info() {
            return query_info;
        }

        public String getRedeem_end_date() {
            return redeem_end_date;
        }

        public String getRedeem_end_time() {
            return redeem_end_time;
        }

        public String getRedeem_start_date() {
            return redeem_start_date;
        }

        public String getRedeem_start_time() {
            return redeem_start_time;
        }

        public int getSales_count() {
            return sales_count;
        }

        public String getShopname() {
            return shopname;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public int getTotal_count() {
            return total_count;
        }

        /**
         * Returns a boxed Integer made from the int field, so the result is never null and an
         * unset value comes back as 0.
         */
        public Integer getTotal_query() {
            return total_query;
        }

        /**
         * One of the only two setters on this item.
         */
        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Pairs a count with a text label. Unlike most fields of the enclosing item, both of these
         * have setters.
         */
        public static class QueryInfoBean {

            private int count;
            private String desc;

            public int getCount() {
                return count;
            }

            public String getDesc() {
                return desc;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
