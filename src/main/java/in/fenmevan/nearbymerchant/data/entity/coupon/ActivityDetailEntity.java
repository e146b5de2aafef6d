/*
 * Carries the values for one activity as a mutable bean: identity and text fields, String and int
 * amount and count fields, a list of CustomerEntity items and two nested SponsorCouponInfoEntity
 * records. Every accessor reads or writes its field directly, with no copying, checking or
 * conversion, so nulls, negatives and empty lists are stored exactly as given. The state field is
 * reached under two names: getState/setState and getStatus/setStatus share it. toString renders
 * all fields in declaration order for logging.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

import java.util.List;

public class ActivityDetailEntity {
    private String id;
    private String mchnt_id;
    private String title;
    /**
     * Both setState and setStatus write this field, so a write through either name is seen by both
     * getters; ActivityListItemEntity keeps its status in a separate field instead.
     */
    private String state;
    /**
     * start_time, expire_time and now are kept as Strings, and nothing in this class parses or
     * compares them.
     */
    private String start_time;
    private String expire_time;
    /**
     * total_amt, obtain_limit_amt and order_total_amt are Strings while the other amount fields
     * are ints, so combining them arithmetically needs a parse step outside this class.
     */
    private String total_amt;
    private String obtain_limit_amt;
    private String now;
    /**
     * Count and amount ints default to 0 when never set, so a 0 here cannot be told apart from an
     * unset value.
     */
    private int obtain_num;
    private int obtain_amt;
    private int award_num;
    private int award_amt;
    private int use_num;
    private int use_amt;
    private int used_amt;
    private int num;
    private String promotion_url;
    /**
     * Unlike every other field this one is public, so it can be written directly without
     * setOrder_total_amt; the getter and setter still reach the same field.
     */
    public String order_total_amt;
    private int share_num;
    private int type;
    private int customer_num;
    /**
     * The list reference is stored and returned as is, so callers share the same List and see each
     * other's changes; it stays null until setCustomer_info is called.
     */
    private List<CustomerEntity> customer_info;
    private int pv;
    private int big_create;
    /**
     * sponsor_coupon_info and obtain_coupon_info both use the nested SponsorCouponInfoEntity type,
     * and either is null if never set.
     */
    private SponsorCouponInfoEntity sponsor_coupon_info;
    private SponsorCouponInfoEntity obtain_coupon_info;

    public int getAward_amt() {
        return award_amt;
    }

    public int getAward_num() {
        return award_num;
    }

    public int getBig_create() {
        return big_create;
    }

    public List<CustomerEntity> getCustomer_info() {
        return customer_info;
    }

    public int getCustomer_num() {
        return customer_num;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getId() {
        return id;
    }

    public String getMchnt_id() {
        return mchnt_id;
    }

    public String getNow() {
        return now;
    }

    public int getNum() {
        return num;
    }

    public int getObtain_amt() {
        return obtain_amt;
    }

    public SponsorCouponInfoEntity getObtain_coupon_info() {
        return obtain_coupon_info;
    }

    public String getObtain_limit_amt() {
        return obtain_limit_amt;
    }

    public int getObtain_num() {
        return obtain_num;
    }

    public String getOrder_total_amt() {
        return order_total_amt;
    }

    public String getPromotion_url() {
        return promotion_url;
    }

    public int getPv() {
        return pv;
    }

    public int getShare_num() {
        return share_num;
    }

    public SponsorCouponInfoEntity getSponsor_coupon_info() {
        return sponsor_coupon_info;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getState() {
        return state;
    }

    /**
     * Alias of getState: returns the same state field.
     */
    public String getStatus() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public int getType() {
        return type;
    }

    public int getUse_amt() {
        return use_amt;
    }

    public int getUse_num() {
        return use_num;
    }

    public int getUsed_amt() {
        return used_amt;
    }

    public void setAward_amt(int award_amt) {
        this.award_amt = award_amt;
    }

    public void setAward_num(int award_num) {
        this.award_num = award_num;
    }

    public void setBig_create(int big_create) {
        this.big_create = big_create;
    }

    public void setCustomer_info(List<CustomerEntity> customer_info) {
        this.customer_info = customer_info;
    }

    public void setCustomer_num(int customer_num) {
        this.customer_num = customer_num;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMchnt_id(String mchnt_id) {
        this.mchnt_id = mchnt_id;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setObtain_amt(int obtain_amt) {
        this.obtain_amt = obtain_amt;
    }

    public void setObtain_coupon_info(SponsorCouponInfoEntity obtain_coupon_info) {
        this.obtain_coupon_info = obtain_coupon_info;
    }

    public void setObtain_limit_amt(String obtain_limit_amt) {
        this.obtain_limit_amt = obtain_limit_amt;
    }

    public void setObtain_num(int obtain_num) {
        this.obtain_num = obtain_num;
    }

    public void setOrder_total_amt(String order_total_amt) {
        this.order_total_amt = order_total_amt;
    }

    public void setPromotion_url(String promotion_url) {
        this.promotion_url = promotion_url;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public void setSponsor_coupon_info(SponsorCouponInfoEntity sponsor_coupon_info) {
        this.sponsor_coupon_info = sponsor_coupon_info;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Alias of setState: it overwrites state, so whichever setter runs last wins. For example,
     * setState("a") then setStatus("b") leaves getState() returning "b".
     */
    public void setStatus(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUse_amt(int use_amt) {
        this.use_amt = use_amt;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    public void setUsed_amt(int used_amt) {
        this.used_amt = used_amt;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, wrapping Strings in single quotes and
        // leaving ints bare; a null String prints as 'null', so id "7" and obtain_num 3 give
        // id='7' and obtain_num=3. customer_info prints through the List's own toString. The two
        // nested entities print through SponsorCouponInfoEntity's toString, which that class does
        // not override, so they show a class name and hash code rather than field values.
        return "ActivityDetailEntity{" +
                "id='" + id + '\'' +
                ", mchnt_id='" + mchnt_id + '\'' +
                ", title='" + title + '\'' +
                ", state='" + state + '\'' +
                ", start_time='" + start_time + '\'' +
                ", expire_time='" + expire_time + '\'' +
                ", total_amt='" + total_amt + '\'' +
                ", obtain_limit_amt='" + obtain_limit_amt + '\'' +
                ", now='" + now + '\'' +
                ", obtain_num=" + obtain_num +
                ", obtain_amt=" + obtain_amt +
                ", award_num=" + award_num +
                ", award_amt=" + award_amt +
                ", use_num=" + use_num +
                ", use_amt=" + use_amt +
                ", used_amt=" + used_amt +
                ", num=" + num +
                ", promotion_url='" + promotion_url + '\'' +
                ", order_total_amt='" + order_total_amt + '\'' +
                ", share_num=" + share_num +
                ", type=" + type +
                ", customer_num=" + customer_num +
                ", customer_info=" + customer_info +
                ", pv=" + pv +
                ", big_create=" + big_create +
                ", sponsor_coupon_info=" + sponsor_coupon_info +
                ", obtain_coupon_info=" + obtain_coupon_info +
                '}';
    }

    /**
     * A static nested type, so it can be created without an ActivityDetailEntity instance. It
     * holds one coupon's effect settings, amount range, times, id, title, limits and status behind
     * plain accessors with no checks. Its amount range is int, while ActivityListItemEntity keeps
     * its coupon range as Strings.
     */
    public static class SponsorCouponInfoEntity {
        /**
         * effect_type, effect_offset and effect_len are stored separately; nothing in this class
         * relates them to start_time or expire_time.
         */
        private int effect_type;
        private int effect_offset;
        private int effect_len;
        private String start_time;
        private String expire_time;
        /**
         * Nothing keeps amt_min at or below amt_max; both setters accept any int, so a pair such
         * as min 500 and max 100 is stored as given.
         */
        private int amt_min;
        private int amt_max;
        private String id;
        private String title;
        private int mchnt_limit;
        private int use_limit_amt;
        /**
         * status is an int here, whereas the outer entity's state is a String.
         */
        private int status;

        public int getAmt_max() {
            return amt_max;
        }

        public int getAmt_min() {
            return amt_min;
        }

        public int getEffect_len() {
            return effect_len;
        }

        public int getEffect_offset() {
            return effect_offset;
        }

        public int getEffect_type() {
            return effect_type;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getId() {
            return id;
        }

        public int getMchnt_limit() {
            return mchnt_limit;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUse_limit_amt() {
            return use_limit_amt;
        }

        public void setAmt_max(int amt_max) {
            this.amt_max = amt_max;
        }

        public void setAmt_min(int amt_min) {
            this.amt_min = amt_min;
        }

        public void setEffect_len(int effect_len) {
            this.effect_len = effect_len;
        }

        public void setEffect_offset(int effect_offset) {
            this.effect_offset = effect_offset;
        }

        public void setEffect_type(int effect_type) {
            this.effect_type = effect_type;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMchnt_limit(int mchnt_limit) {
            this.mchnt_limit = mchnt_limit;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUse_limit_amt(int use_limit_amt) {
            this.use_limit_amt = use_limit_amt;
        }
    }
}
