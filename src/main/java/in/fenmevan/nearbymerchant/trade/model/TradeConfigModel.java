/*
 * Holds one payment type's display configuration: a pay code, a logo Uri, a name, a refund code, a
 * refund name and a user-facing type name. TradeDetailModelMapper copies the name, logo and user
 * name from an instance returned by the app config cache into each crypto trade model.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.net.Uri;

/**
 * A plain mutable holder with no validation, so every field stays null until its setter is called.
 */
public class TradeConfigModel {
    public String getPayCode() {
        return payCode;
    }

    public Uri getPayTypeLogo() {
        return payTypeLogo;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPayTypeRefund() {
        return payTypeRefund;
    }

    public String getPayTypeRefundName() {
        return payTypeRefundName;
    }


    public String getUserName() {
        return userName;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayTypeLogo(Uri payTypeLogo) {
        this.payTypeLogo = payTypeLogo;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPayTypeRefund(String payTypeRefund) {
        this.payTypeRefund = payTypeRefund;
    }

    public void setPayTypeRefundName(String payTypeRefundName) {
        this.payTypeRefundName = payTypeRefundName;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String payCode;
    private Uri payTypeLogo;
    private String payTypeName;
    private String payTypeRefund;
    private String payTypeRefundName;
    private String userName;
}
