/*
 * Plain data holder for one activity entry: counts, time strings, goods and exchange fields, and
 * the list of MemberEntity customers attached to it. Every field is private and reached through a
 * getter and setter pair that stores or returns the value as given, with no checks or conversion.
 * Most counts and amounts are kept as String, while state, status and left_warn are int, so
 * callers that do arithmetic must parse the strings themselves. toString builds a one-line dump
 * for logging and prints the customers list through the list's own toString.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberActEntity {
    private String id;
    private String total_pt;
    private String exchange_num;
    private String customer_num;
    private String promotion_url;
    /**
     * state and status are two separate int fields, and this class defines no codes for either.
     */
    private int state;
    private int status;
    private String lost_customer_num;
    /**
     * Nested members; null unless set, and getCustomers hands back this same list rather than a
     * copy.
     */
    private List<MemberEntity> customers;
    private String left_day;
    /**
     * An int, while left_day is a String; nothing here keeps the two consistent.
     */
    private int left_warn;
    private String start_time;
    private String expire_time;
    private String goods_name;
    private String goods_amt;
    private String exchange_pt;
    private String obtain_amt;

    public String getCustomer_num() {
        return customer_num;
    }

    public List<MemberEntity> getCustomers() {
        return customers;
    }

    public String getExchange_num() {
        return exchange_num;
    }

    public String getExchange_pt() {
        return exchange_pt;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getGoods_amt() {
        return goods_amt;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getId() {
        return id;
    }

    public String getLeft_day() {
        return left_day;
    }

    public int getLeft_warn() {
        return left_warn;
    }

    public String getLost_customer_num() {
        return lost_customer_num;
    }

    public String getObtain_amt() {
        return obtain_amt;
    }

    public String getObtain_limit() {
        return obtain_limit;
    }

    public String getPromotion_url() {
        return promotion_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_pt() {
        return total_pt;
    }

    /**
     * Declared among the accessors but still an ordinary private field with its own getter and
     * setter; toString does not include it.
     */
    private String obtain_limit;

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public void setCustomers(List<MemberEntity> customers) {
        this.customers = customers;
    }

    public void setExchange_num(String exchange_num) {
        this.exchange_num = exchange_num;
    }

    public void setExchange_pt(String exchange_pt) {
        this.exchange_pt = exchange_pt;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setGoods_amt(String goods_amt) {
        this.goods_amt = goods_amt;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeft_day(String left_day) {
        this.left_day = left_day;
    }

    public void setLeft_warn(int left_warn) {
        this.left_warn = left_warn;
    }

    public void setLost_customer_num(String lost_customer_num) {
        this.lost_customer_num = lost_customer_num;
    }

    public void setObtain_amt(String obtain_amt) {
        this.obtain_amt = obtain_amt;
    }

    public void setObtain_limit(String obtain_limit) {
        this.obtain_limit = obtain_limit;
    }

    public void setPromotion_url(String promotion_url) {
        this.promotion_url = promotion_url;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_pt(String total_pt) {
        this.total_pt = total_pt;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not. A never-set string
        // therefore prints as 'null', and a never-set int prints as 0, for example ", state=0".
        return "MemberActEntity{"
                + "id='"
                + id
                + '\''
                + ", total_pt='"
                + total_pt
                + '\''
                + ", exchange_num='"
                + exchange_num
                + '\''
                + ", customer_num='"
                + customer_num
                + '\''
                + ", promotion_url='"
                + promotion_url
                + '\''
                + ", state="
                + state
                + ", status="
                + status
                + ", lost_customer_num='"
                + lost_customer_num
                + '\''
                + ", customers="
                + customers
                + ", left_day='"
                + left_day
                + '\''
                + ", left_warn="
                + left_warn
                + ", start_time='"
                + start_time
                + '\''
                + ", expire_time='"
                + expire_time
                + '\''
                + ", goods_name='"
                + goods_name
                + '\''
                + ", goods_amt='"
                + goods_amt
                + '\''
                + ", exchange_pt='"
                + exchange_pt
                + '\''
                + ", obtain_amt='"
                + obtain_amt
                + '\''
                + '}';
    }
}
