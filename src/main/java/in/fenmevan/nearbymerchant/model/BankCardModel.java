/*
 * Mutable holder for one bank card and its review progress, filled by
 * BankCardModelMapper.transfer. The card fields come from the entity's bank info and the review
 * fields from its audit info, and either group stays null or zero when its source block is absent.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;

import java.util.List;

public class BankCardModel {

    private String bankName;
    private String userName;
    /**
     * When filled by BankCardModelMapper this holds the grouped form from formatCardNum, not the
     * raw digits.
     */
    private String cardNum;
    private String bankIconUrl;
    // 审核状态
    private String auditTitle;
    private String anditSubTitle;
    // 审核进度
    private int    process;
    // 审核步骤
    private List<BankCardListEntity.BankCardAuditInfo> auditInfos;
    /**
     * These three fields are protected, so subclasses and classes in this package can set them
     * directly; message is not filled by BankCardModelMapper and stays null unless setMessage is
     * called.
     */
    protected boolean showButton;
    protected String message;
    /**
     * Filled from the audit entity's remit-back value; 0 when there was no audit info.
     */
    private int remitBack;
    protected String state;

    public void setAuditTitle(String auditTitle) {
        this.auditTitle = auditTitle;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAnditSubTitle() {
        return anditSubTitle;
    }

    public List<BankCardListEntity.BankCardAuditInfo> getAuditInfos() {
        return auditInfos;
    }

    public String getAuditTitle() {
        return auditTitle;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getMessage() {
        return message;
    }

    public int getProcess() {
        return process;
    }

    public int getRemitBack() {
        return remitBack;
    }

    public String getState() {
        return state;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setAnditSubTitle(String anditSubTitle) {
        this.anditSubTitle = anditSubTitle;
    }

    /**
     * Stores the list reference it is given, so later changes to that list show through this
     * model.
     */
    public void setAuditInfos(List<BankCardListEntity.BankCardAuditInfo> auditInfos) {
        this.auditInfos = auditInfos;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Takes the audit entity's process value as is; no range is enforced here.
     */
    public void setProcess(int process) {
        this.process = process;
    }

    public void setRemitBack(int remitBack) {
        this.remitBack = remitBack;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public void setState(String state) {
        this.state = state;
    }
}
