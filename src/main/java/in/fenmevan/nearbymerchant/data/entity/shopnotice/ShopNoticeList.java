/*
 * Carries a set of shop notices: a flag saying whether a new one may be created, and a list of
 * PromotionListBean items. Each item holds its content, time fields as strings, audit info,
 * several counters and two integer status codes. Both classes only store values; nothing here
 * derives, sorts or checks them.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import java.util.List;

public class ShopNoticeList {
    /**
     * Defaults to false, so an instance whose flag was never set reads as not allowed.
     */
    private boolean allow_create;
    /**
     * Null until set, so code that iterates over it needs a null check.
     */
    private List<PromotionListBean> promotion_list;

    public List<PromotionListBean> getPromotion_list() {
        return promotion_list;
    }

    public boolean isAllow_create() {
        return allow_create;
    }

    public void setAllow_create(boolean allow_create) {
        this.allow_create = allow_create;
    }

    public void setPromotion_list(List<PromotionListBean> promotion_list) {
        this.promotion_list = promotion_list;
    }

    /**
     * The counters use long, so values above 2,147,483,647 fit. state and status are separate int
     * fields, and setting one leaves the other unchanged.
     */
    public static class PromotionListBean {

        private String audit_info;
        private String content;
        private String ctime;
        private String end_time;
        /**
         * A long primitive, so an unset id reads as 0 rather than null.
         */
        private long id;
        private long member_count;
        private String notify_time;
        private long payment_count;
        private String start_time;
        /**
         * Both state and status default to 0; only state has a getter in this class.
         */
        private int state;
        private int status;
        private long transaction_count;

        public String getAudit_info() {
            return audit_info;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public String getEnd_time() {
            return end_time;
        }

        public long getId() {
            return id;
        }

        public long getMember_count() {
            return member_count;
        }

        public long getPayment_count() {
            return payment_count;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getState() {
            return state;
        }

        public long getTransaction_count() {
            return transaction_count;
        }

        public void setAudit_info(String audit_info) {
            this.audit_info = audit_info;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMember_count(long member_count) {
            this.member_count = member_count;
        }

        public void setPayment_count(long payment_count) {
            this.payment_count = payment_count;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTransaction_count(long transaction_count) {
            this.transaction_count = transaction_count;
        }

    }
}
