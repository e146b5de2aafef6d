/*
 * Mutable holder for an account's payment state. AccountPayStateModelMapper fills it field by
 * field, and callers read it back through the getters or the public fields. It carries the raw
 * counts from the entity alongside text the mapper has already built for display, so a view can
 * bind it without further resource lookups.
 */
package in.fenmevan.nearbymerchant.model.account;

import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.common.AccountPayState;

public class AccountPayStateModel {
    public int free;                         //	剩余免费天数

    public int loseMemberNum;                //	即将失去的会员数

    public String expireTime;                //账户有效期
    public SpannableStringBuilder expireTip; //剩余天数文本提示
    public boolean showExpireTip;            //是否显示过期文本提示
    public String payBtnText;              //支付按钮文本

    /**
     * Restricted by the AccountPayStateDef annotation. The mapper sets it to a string from "1" to
     * "5", derived from the entity's status and overdue values, and leaves it null for any other
     * status.
     */
    @AccountPayState.AccountPayStateDef public String accountPayState;

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTip(SpannableStringBuilder expireTip) {
        this.expireTip = expireTip;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setLoseMemberNum(int loseMemberNum) {
        this.loseMemberNum = loseMemberNum;
    }

    public void setShowExpireTip(boolean showExpireTip) {
        this.showExpireTip = showExpireTip;
    }

    @AccountPayState.AccountPayStateDef public String getAccountPayState() {
        return accountPayState;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public SpannableStringBuilder getExpireTip() {
        return expireTip;
    }

    public int getFree() {
        return free;
    }

    public int getLoseMemberNum() {
        return loseMemberNum;
    }

    public String getPayBtnText() {
        return payBtnText;
    }

    public boolean isShowExpireTip() {
        return showExpireTip;
    }

    public void setAccountPayState(@AccountPayState.AccountPayStateDef String accountPayState) {
        this.accountPayState = accountPayState;
    }

    public void setPayBtnText(String payBtnText) {
        this.payBtnText = payBtnText;
    }
}
