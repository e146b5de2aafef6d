/*
 * Describes a merchant shop, with every value kept as a String: its identity and login account,
 * its audit code, audit text and fail reason, its register time, contact details, payee bank
 * details and a QR code. The four AUDIT_STATUS constants are the strings "0" to "3". The class
 * itself never compares audit_flag with them, so audit_flag can hold any string or null. Apart
 * from toString, each member is a plain getter or setter.
 */
package in.fenmevan.nearbymerchant.data.entity.shopmanager;

public class ShopEntity {

    /**
     * The codes are Strings, not ints, so a test must use equals, e.g.
     * AUDIT_STATUS_FAIL.equals(shop.getAudit_flag()). That form also returns false instead of
     * throwing when the flag is null.
     */
    public static final String AUDIT_STATUS_UNKNOWN = "0";
    public static final String AUDIT_STATUS_AUDITING = "1";
    public static final String AUDIT_STATUS_SUCCESS = "2";
    public static final String AUDIT_STATUS_FAIL = "3";

    private String shopid;
    private String logo;
    private String shopname;
    private String login_account;

    /**
     * Holds the raw audit code. audit_str and audit_fail_reason are stored separately and are not
     * derived from it, so each one must be set on its own.
     */
    private String audit_flag;
    private String audit_str;
    private String audit_fail_reason;
    /**
     * Kept as a String, so no date parsing or validation happens here.
     */
    private String register_time;
    private String telephone;
    private String address;
    private String payee;
    private String bank_account;
    private String branch_bank_name;
    /**
     * Stored as an opaque string; nothing here builds or checks it.
     */
    private String qrcode;

    public String getAddress() {
        return address;
    }

    public String getAudit_fail_reason() {
        return audit_fail_reason;
    }

    public String getAudit_flag() {
        return audit_flag;
    }

    public String getAudit_str() {
        return audit_str;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBranch_bank_name() {
        return branch_bank_name;
    }

    public String getLogin_account() {
        return login_account;
    }

    public String getLogo() {
        return logo;
    }

    public String getPayee() {
        return payee;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAudit_fail_reason(String audit_fail_reason) {
        this.audit_fail_reason = audit_fail_reason;
    }

    public void setAudit_flag(String audit_flag) {
        this.audit_flag = audit_flag;
    }

    public void setAudit_str(String audit_str) {
        this.audit_str = audit_str;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBranch_bank_name(String branch_bank_name) {
        this.branch_bank_name = branch_bank_name;
    }

    public void setLogin_account(String login_account) {
        this.login_account = login_account;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public String toString() {
        return "ShopEntity{" +
                "shopid='" + shopid + '\'' +
                ", logo='" + logo + '\'' +
                ", shopname='" + shopname + '\'' +
                ", login_account='" + login_account + '\'' +
                ", audit_flag='" + audit_flag + '\'' +
                ", audit_str='" + audit_str + '\'' +
                ", audit_fail_reason='" + audit_fail_reason + '\'' +
                ", register_time='" + register_time + '\'' +
                ", telephone='" + telephone + '\'' +
                ", address='" + address + '\'' +
                ", payee='" + payee + '\'' +
                ", bank_account='" + bank_account + '\'' +
                ", branch_bank_name='" + branch_bank_name + '\'' +
                ", qrcode='" + qrcode + '\'' +
                '}';
    }
}
