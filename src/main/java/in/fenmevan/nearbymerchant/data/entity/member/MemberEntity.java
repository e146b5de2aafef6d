/*
 * Data holder for one customer: name, contact and birthday strings, counters and amounts, a tag
 * list, and identity fields. The private fields go through getter and setter pairs. The public
 * fields customer_id, avatar, nickname, gender and userid have no accessors and are read and
 * written directly.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberEntity {
    private String birthday;
    private String mobile;
    private String name;
    /**
     * A long, as is txamt, while per_txamt is an int.
     */
    private long num;
    public String customer_id;
    public String avatar;
    public String nickname;

    public String getBirthday() {
        return birthday;
    }

    public String getLast_txdtm() {
        return last_txdtm;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getNum() {
        return num;
    }

    public int getPer_txamt() {
        return per_txamt;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<String> getTag() {
        return tag;
    }

    public long getTxamt() {
        return txamt;
    }

    private String last_txdtm;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setPer_txamt(int per_txamt) {
        this.per_txamt = per_txamt;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setTxamt(long txamt) {
        this.txamt = txamt;
    }

    private int per_txamt;

    public int gender;

    private List<String> tag;

    private long txamt;
    public String userid;

    @Override
    public String toString() {
        // Prints the public identity fields, txamt, num, last_txdtm, gender and tag; birthday,
        // mobile, name and per_txamt are not part of the output.
        return "MemberEntity{"
                + "userid='"
                + userid
                + '\''
                + ", customer_id='"
                + customer_id
                + '\''
                + ", avatar='"
                + avatar
                + '\''
                + ", nickname='"
                + nickname
                + '\''
                + ", txamt="
                + txamt
                + ", num="
                + num
                + ", last_txdtm='"
                + last_txdtm
                + '\''
                + ", gender="
                + gender
                + ", tag="
                + tag
                + '}';
    }
}
