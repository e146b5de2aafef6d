/*
 * Holds a customer's payment summary as plain fields: nickname, avatar and balance as strings,
 * txamt, num and gender as ints, and last_txdtm as a string. No field is computed or checked; ints
 * read 0 and strings null until set.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class PayCustomerInfoEntity {

    private String nickname;
    /**
     * Held as an int while balance is a String, so the two values reach callers in different
     * types, and any arithmetic between them needs a conversion first.
     */
    private int txamt;
    private int num;
    private int gender;
    private String balance;
    private String avatar;
    private String last_txdtm;



    public String getAvatar() {
        return avatar;
    }

    public String getBalance() {
        return balance;
    }

    public int getGender() {
        return gender;
    }

    public String getLast_txdtm() {
        return last_txdtm;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public int getTxamt() {
        return txamt;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLast_txdtm(String last_txdtm) {
        this.last_txdtm = last_txdtm;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTxamt(int txamt) {
        this.txamt = txamt;
    }

}
