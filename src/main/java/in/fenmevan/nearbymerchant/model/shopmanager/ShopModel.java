/*
 * Holds one shop's display and account data: logo, name, account, audit status with its
 * description and failure reason, registration time, contact mobile, address, payee and bank
 * details, and a QR code URL. The id is fixed at construction. Every other field starts at a known
 * default, so readers get empty strings rather than null until a setter stores something else. It
 * extends SelectedModel and serves the letter index widget through getIndexString, which returns
 * the shop name.
 */
package in.fenmevan.nearbymerchant.model.shopmanager;

import android.net.Uri;

import in.fenmevan.nearbymerchant.model.SelectedModel;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

/**
 * 门店实体类
 */

public class ShopModel extends SelectedModel implements LetterClassifyAndIndexGroupView.IndexDataInterface {
    /**
     * 门店数据唯一标志
     */
    public final String shopId;
    /**
     * 门店Logo标志
     */
    public Uri shopLogoUri;
    /**
     * 门店名称
     */
    public String shopName;
    /**
     * 门店账号
     */
    public String shopAccount;
    /**
     * 审核状态
     */
    public String auditStatus;
    /**
     * 审核状态描述
     */
    public String auditStatusDesc;
    /**
     * 审核失败描述
     */
    public String errorReason;
    /**
     * 门店注册时间
     */
    public String registerTime;
    /**
     * 门店联系电话
     */
    public String shopMobile;
    /**
     * 门店地址
     */
    public String shopAddress;
    /**
     * 收款人
     */
    public String payee;
    /**
     * 银行账号
     */
    public String bankAccount;
    /**
     * 门店银行开户行
     */
    public String bankName;

    /**
     * A QR code address string, empty rather than null until it is set.
     */
    public String qrcodeUrl;

    public ShopModel(String shopId) {
        // Passes false to the SelectedModel constructor before any field here is set.
        super(false);
        // shopId is final, so a different shop needs a new instance.
        this.shopId = shopId;
        // The logo is the only field that starts null; text fields start as "" and auditStatus as
        // "0", so string methods work on them without null checks until a setter stores null.
        this.shopLogoUri = null;
        this.shopName = "";
        this.shopAccount = "";
        this.auditStatus = "0";
        this.auditStatusDesc = "";
        this.errorReason = "";
        this.registerTime = "";
        this.shopMobile = "";
        this.shopAddress = "";
        this.payee = "";
        this.bankAccount = "";
        this.bankName = "";
        this.qrcodeUrl = "";
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getErrorReason() {
        return errorReason;
    }

    @Override
    public String getIndexString() {
        // The shop name is the index key, so renaming a shop changes the key the index widget
        // gets, and an empty name gives an empty key.
        return shopName;
    }

    public String getPayee() {
        return payee;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getShopAccount() {
        return shopAccount;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public Uri getShopLogoUri() {
        return shopLogoUri;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setShopAccount(String shopAccount) {
        this.shopAccount = shopAccount;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopLogoUri(Uri shopLogoUri) {
        this.shopLogoUri = shopLogoUri;
    }

    public void setShopMobile(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; the logo Uri is printed without quotes.
        return "ShopModel{" +
                "shopId='" + shopId + '\'' +
                ", shopLogoUri=" + shopLogoUri +
                ", shopName='" + shopName + '\'' +
                ", shopAccount='" + shopAccount + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", auditStatusDesc='" + auditStatusDesc + '\'' +
                ", errorReason='" + errorReason + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", shopMobile='" + shopMobile + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", payee='" + payee + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", bankName='" + bankName + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                '}';
    }
}
