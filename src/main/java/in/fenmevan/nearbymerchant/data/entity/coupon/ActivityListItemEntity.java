/*
 * Holds a reduced set of activity values as a mutable bean, with a getter and setter for each
 * field and a toString for logging. It overlaps ActivityDetailEntity but has no customer list,
 * nested coupon records, order total, used_amt or now time. It adds coupon_amt_max and
 * coupon_amt_min as Strings. Accessors store and return values unchanged, so unset Strings read as
 * null and unset ints as 0.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

public class ActivityListItemEntity {
    private String id;
    private String mchnt_id;
    private String title;
    /**
     * A field of its own here, not an alias of another; getStatus and setStatus are its only
     * accessors.
     */
    private String status;
    private String start_time;
    private String expire_time;
    /**
     * Amounts are split by type: total_amt, obtain_limit_amt and the coupon range are Strings,
     * while obtain_amt, award_amt and use_amt are ints.
     */
    private String total_amt;
    private String obtain_limit_amt;
    /**
     * coupon_amt_max and coupon_amt_min are Strings, so comparing them as numbers needs a parse;
     * nothing here checks that the minimum is at most the maximum.
     */
    private String coupon_amt_max;
    private String coupon_amt_min;
    private int obtain_num;
    private int obtain_amt;
    private int award_num;
    private int award_amt;
    private int use_num;
    private int use_amt;
    /**
     * num and type default to 0 when never set, so a 0 cannot be told apart from an unset value.
     */
    private int num;
    private int type;
    private String promotion_url;
    /**
     * big_create is an int that is set and read unchanged; no range is enforced.
     */
    private int big_create;

    public int getAward_amt() {
        return award_amt;
    }

    public int getAward_num() {
        return award_num;
    }

    public int getBig_create() {
        return big_create;
    }

    public String getCoupon_amt_max() {
        return coupon_amt_max;
    }

    public String getCoupon_amt_min() {
        return coupon_amt_min;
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

    public int getNum() {
        return num;
    }

    public int getObtain_amt() {
        return obtain_amt;
    }

    public String getObtain_limit_amt() {
        return obtain_limit_amt;
    }

    public int getObtain_num() {
        return obtain_num;
    }

    public String getPromotion_url() {
        return promotion_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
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

    public void setAward_amt(int award_amt) {
        this.award_amt = award_amt;
    }

    public void setAward_num(int award_num) {
        this.award_num = award_num;
    }

    public void setBig_create(int big_create) {
        this.big_create = big_create;
    }

    public void setCoupon_amt_max(String coupon_amt_max) {
        this.coupon_amt_max = coupon_amt_max;
    }

    public void setCoupon_amt_min(String coupon_amt_min) {
        this.coupon_amt_min = coupon_amt_min;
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

    public void setNum(int num) {
        this.num = num;
    }

    public void setObtain_amt(int obtain_amt) {
        this.obtain_amt = obtain_amt;
    }

    public void setObtain_limit_amt(String obtain_limit_amt) {
        this.obtain_limit_amt = obtain_limit_amt;
    }

    public void setObtain_num(int obtain_num) {
        this.obtain_num = obtain_num;
    }

    public void setPromotion_url(String promotion_url) {
        this.promotion_url = promotion_url;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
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

    @Override
    public String toString() {
        // Builds one line with every field in declaration order, quoting Strings and leaving ints
        // bare. For example, title "Spring" with num 0 appears as title='Spring' and num=0, and a
        // null title appears as title='null'. A field added to the class does not appear here
        // until it is added to this concatenation by hand.
        return "ActivityListItemEntity{" +
                "id='" + id + '\'' +
                ", mchnt_id='" + mchnt_id + '\'' +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", start_time='" + start_time + '\'' +
                ", expire_time='" + expire_time + '\'' +
                ", total_amt='" + total_amt + '\'' +
                ", obtain_limit_amt='" + obtain_limit_amt + '\'' +
                ", coupon_amt_max='" + coupon_amt_max + '\'' +
                ", coupon_amt_min='" + coupon_amt_min + '\'' +
                ", obtain_num=" + obtain_num +
                ", obtain_amt=" + obtain_amt +
                ", award_num=" + award_num +
                ", award_amt=" + award_amt +
                ", use_num=" + use_num +
                ", use_amt=" + use_amt +
                ", num=" + num +
                ", type=" + type +
                ", promotion_url='" + promotion_url + '\'' +
                ", big_create=" + big_create +
                '}';
    }
}
