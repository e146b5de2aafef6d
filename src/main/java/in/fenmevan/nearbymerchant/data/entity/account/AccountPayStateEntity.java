/*
 * Holds the state of a paid service: status and overdue flags, warning and remaining day counts,
 * expiry time, purchased goods code and name, member count, free flag and a current-time string.
 * The only constructor sets the first seven of these; member_num, free and now start at 0 or null
 * until their setters are called. No field is checked or derived from another, so overdue,
 * left_day and expire_time are kept consistent only by whatever supplies them, and toString prints
 * all ten.
 */
package in.fenmevan.nearbymerchant.data.entity.account;

/**
  * 用于查询服务到时信息的实体类
  */

public class AccountPayStateEntity {

    /**
     * 服务状态
     */
    private int status;
    /**
     * 是否已经到期 0 未到期  1 已经到期
     */
    private int overdue;
    /**
     * 即将到期警告 天
     */
    private int left_warn;
    /**
     * 距离服务到期的天数
     */
    private int left_day;
    /**
     * 到期时间
     */
    private String expire_time;
    /**
     * 购买产品的编码
     */
    private String goods_code;
    /**
     * 购买产品的名称
     */
    private String goods_name;

    /**
     * 成员数量
     */
    private int member_num;
    /**
     * 是否免费赠送
     */
    private int free;
    /**
     * 当前时间
     */
    private String now;

    /**
     * Being the only constructor, it requires all seven values; with no no-arg constructor, code
     * building an instance by hand must pass them in this order.
     */
    public AccountPayStateEntity(int status, int overdue, int left_warn, int left_day, String expire_time, String goods_code, String goods_name) {
        this.status = status;
        this.overdue = overdue;
        this.left_warn = left_warn;
        this.left_day = left_day;
        this.expire_time = expire_time;
        this.goods_code = goods_code;
        this.goods_name = goods_name;
    }

    /**
     * Expiry and now are kept as raw Strings, so any date comparison or parsing is left to the
     * caller.
     */
    public String getExpire_time() {
        return expire_time;
    }

    public int getFree() {
        return free;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    /**
     * Not linked to overdue or left_warn in this class; a caller that wants a warning compares
     * left_day with left_warn itself, for example left_day 3 against left_warn 7.
     */
    public int getLeft_day() {
        return left_day;
    }

    public int getLeft_warn() {
        return left_warn;
    }

    public int getMember_num() {
        return member_num;
    }

    public String getNow() {
        return now;
    }

    public int getOverdue() {
        return overdue;
    }

    public int getStatus() {
        return status;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setLeft_day(int left_day) {
        this.left_day = left_day;
    }

    public void setLeft_warn(int left_warn) {
        this.left_warn = left_warn;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Includes all ten fields, with String values in single quotes so unset ones print as
        // 'null'.
        return "AccountPayStateEntity{" +
                "status=" + status +
                ", overdue=" + overdue +
                ", left_warn=" + left_warn +
                ", left_day=" + left_day +
                ", expire_time='" + expire_time + '\'' +
                ", goods_code='" + goods_code + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", member_num=" + member_num +
                ", free=" + free +
                ", now='" + now + '\'' +
                '}';
    }
}
