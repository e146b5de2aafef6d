/*
 * Plain holder for the values of one pay request: appcode, goods_name, a long out_trade_no, sign,
 * an int txamt, txcurrcd, txdtm and udid. Each private field has one getter and one setter that
 * pass the value through unchanged.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberPayTakeOrderEntity {
    private String appcode;
    private String goods_name;
    /**
     * A long, so the number is not limited to the int range.
     */
    private long out_trade_no;

    public String getAppcode() {
        return appcode;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public long getOut_trade_no() {
        return out_trade_no;
    }

    public String getSign() {
        return sign;
    }

    public int getTxamt() {
        return txamt;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public String getUdid() {
        return udid;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOut_trade_no(long out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTxamt(int txamt) {
        this.txamt = txamt;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    private String sign;
    /**
     * An int here, whereas MemberOrderStatusEntity keeps txamt as a String.
     */
    private  int txamt;
    private String txcurrcd;

    private String txdtm;
    private String udid;
}
