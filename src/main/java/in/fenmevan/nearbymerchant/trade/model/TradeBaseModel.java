/*
 * Mutable holder for one trade record, covering amounts, ids, pay type, print, customer and refund
 * fields, that is passed between components as a Parcelable. Properties are plain getters and
 * setters with no validation, and the only derived value is isRefund. Parcel support rests on
 * three methods that must agree: writeToParcel writes every field in a fixed order, and both the
 * Parcel constructor and readFromParcel read them back in that same order. The constructor reads
 * into a new object and readFromParcel into an existing one. Adding or reordering a field means
 * changing all three at the same position.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.trade.common.BusinessType;

public class TradeBaseModel implements Parcelable {
    /**
     * Amounts are kept as strings; RefundResultModelMapper.transferApply reads orderMoney as the
     * original amount and actualMoney as the amount to refund and display.
     */
    private String orderMoney;
    private String actualMoney;
    private String orderId;
    private String confirmCode;
    private String orderTime;
    /**
     * Parcelled with writeInt, so an unset status travels as 0.
     */
    private int orderStatus;
    private String orderInfo;
    private String orderType;
    private String payTypeId;
    /**
     * The enum is parcelled as its ordinal, with -1 standing for null.
     */
    private BusinessType payTypeCode;
    private String payTypeName;
    /**
     * Parcelled as a nested Parcelable, which also allows null.
     */
    private Uri payTypeLogo;
    private String payTypeUserName;
    private String printNum;
    /**
     * Declared volatile, so a value set on one thread is visible to reads on another without
     * locking; no other field here has this guarantee.
     */
    private volatile String printNote;
    private String customerId;
    private String customerAccount;
    private String dccAmt;
    private String dccCurrency;

    //for refund
    private int tradeRefundAction;
    private String refundBusicd;  //退款渠道
    private String refundSource ;  //退款入口

    private String originRespcd;
    private String originResMsg;
    private String originResErr;

    private String mchntnm;
    private String userid;
    private String txcurrcd;
    private String chnlsn;
    private String clisn;
    private String out_trade_no;
    private String cardscheme;
    /**
     * No-arg constructor for building a model field by field through the setters.
     */
    public TradeBaseModel() {
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public String getCardscheme() {
        return cardscheme;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    public String getClisn() {
        return clisn;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDccAmt() {
        return dccAmt;
    }

    public String getDccCurrency() {
        return dccCurrency;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOriginResErr() {
        return originResErr;
    }

    public String getOriginResMsg() {
        return originResMsg;
    }

    public String getOriginRespcd() {
        return originRespcd;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public BusinessType getPayTypeCode() {
        return payTypeCode;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public Uri getPayTypeLogo() {
        return payTypeLogo;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPayTypeUserName() {
        return payTypeUserName;
    }

    public String getPrintNote() {
        return printNote;
    }

    public String getPrintNum() {
        return printNum;
    }

    public String getRefundBusicd() {
        return refundBusicd;
    }

    public String getRefundSource() {
        return refundSource;
    }

    /**
     * Plain int with no range check; a model whose setter was never called reports 0.
     */
    public int getTradeRefundAction() {
        return tradeRefundAction;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Compares orderType to "refund" ignoring case: "REFUND" gives true, while null or any other
     * type gives false.
     */
    public boolean isRefund(){
        return "refund".equalsIgnoreCase(orderType);
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setCardscheme(String cardscheme) {
        this.cardscheme = cardscheme;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDccAmt(String dccAmt) {
        this.dccAmt = dccAmt;
    }

    public void setDccCurrency(String dccCurrency) {
        this.dccCurrency = dccCurrency;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOriginResErr(String originResErr) {
        this.originResErr = originResErr;
    }

    public void setOriginResMsg(String originResMsg) {
        this.originResMsg = originResMsg;
    }

    public void setOriginRespcd(String originRespcd) {
        this.originRespcd = originRespcd;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPayTypeCode(BusinessType payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setPayTypeLogo(Uri payTypeLogo) {
        this.payTypeLogo = payTypeLogo;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPayTypeUserName(String payTypeUserName) {
        this.payTypeUserName = payTypeUserName;
    }

    public void setPrintNote(String printNote) {
        this.printNote = printNote;
    }

    public void setPrintNum(String printNum) {
        this.printNum = printNum;
    }

    public void setRefundBusicd(String refundBusicd) {
        this.refundBusicd = refundBusicd;
    }

    public void setRefundSource(String refundSource) {
        this.refundSource = refundSource;
    }

    public void setTradeRefundAction(int tradeRefundAction) {
        this.tradeRefundAction = tradeRefundAction;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Builds a debug string from the fields; the Uri and enum appear through their own toString,
     * and null strings print as "null".
     */
    @Override
    public String toString() {
        return "TradeBaseModel{" +
                "orderMoney='" + orderMoney + '\'' +
                ", actualMoney='" + actualMoney + '\'' +
                ", orderId='" + orderId + '\'' +
                ", confirmCode='" + confirmCode + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderInfo='" + orderInfo + '\'' +
                ", orderType='" + orderType + '\'' +
                ", payTypeId='" + payTypeId + '\'' +
                ", payTypeCode=" + payTypeCode +
                ", payTypeName='" + payTypeName + '\'' +
                ", payTypeLogo=" + payTypeLogo +
                ", payTypeUserName='" + payTypeUserName + '\'' +
                ", printNum='" + printNum + '\'' +
                ", printNote='" + printNote + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerAccount='" + customerAccount + '\'' +
                ", dccAmt='" + dccAmt + '\'' +
                ", dccCurrency='" + dccCurrency + '\'' +
                ", tradeRefundAction=" + tradeRefundAction +
                ", refundBusicd='" + refundBusicd + '\'' +
                ", refundSource='" + refundSource + '\'' +
                ", originRespcd='" + originRespcd + '\'' +
                ", originResMsg='" + originResMsg + '\'' +
                ", originResErr='" + originResErr + '\'' +
                ", mchntnm='" + mchntnm + '\'' +
                ", userid='" + userid + '\'' +
                ", txcurrcd='" + txcurrcd + '\'' +
                ", chnlsn='" + chnlsn + '\'' +
                ", clisn='" + clisn + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                '}';
    }

    /**
     * Refills this existing object from a parcel produced by writeToParcel, reading in exactly the
     * write order; one value read out of place shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        orderMoney = in.readString();
        actualMoney = in.readString();
        orderId = in.readString();
        confirmCode = in.readString();
        orderTime = in.readString();
        orderStatus = in.readInt();
        orderInfo = in.readString();
        orderType = in.readString();
        payTypeId = in.readString();
        // -1 restores null; any other value indexes BusinessType.values(), so writer and reader
        // must share the same enum declaration order. For example, a written 2 becomes
        // values()[2], and a value outside the array throws ArrayIndexOutOfBoundsException.
        int tmpPayTypeCode = in.readInt();
        payTypeCode = tmpPayTypeCode == -1 ? null : BusinessType.values()[tmpPayTypeCode];
        payTypeName = in.readString();
        // Uri's class loader is passed so the nested Parcelable can be instantiated.
        payTypeLogo = in.readParcelable(Uri.class.getClassLoader());
        payTypeUserName = in.readString();
        printNum = in.readString();
        printNote = in.readString();
        customerId = in.readString();
        customerAccount = in.readString();
        dccAmt = in.readString();
        dccCurrency = in.readString();
        // Read as an int to match the writeInt in writeToParcel; reading a string here instead
        // would misalign every later field.
        tradeRefundAction = in.readInt();
        refundBusicd = in.readString();
        refundSource = in.readString();
        originRespcd = in.readString();
        originResMsg = in.readString();
        originResErr = in.readString();
        mchntnm = in.readString();
        userid = in.readString();
        txcurrcd = in.readString();
        chnlsn = in.readString();
        clisn = in.readString();
        out_trade_no = in.readString();
        cardscheme = in.readString();
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes here is the layout that both readFromParcel and the Parcel
     * constructor depend on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderMoney);
        dest.writeString(this.actualMoney);
        dest.writeString(this.orderId);
        dest.writeString(this.confirmCode);
        dest.writeString(this.orderTime);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.orderInfo);
        dest.writeString(this.orderType);
        dest.writeString(this.payTypeId);
        // Encodes the enum as its ordinal, or -1 when null, which the readers turn back into a
        // value or null.
        dest.writeInt(this.payTypeCode == null ? -1 : this.payTypeCode.ordinal());
        dest.writeString(this.payTypeName);
        // writeParcelable records the Uri's type along with its data so readParcelable can rebuild
        // it, and it accepts a null logo.
        dest.writeParcelable(this.payTypeLogo, flags);
        dest.writeString(this.payTypeUserName);
        dest.writeString(this.printNum);
        dest.writeString(this.printNote);
        dest.writeString(this.customerId);
        dest.writeString(this.customerAccount);
        dest.writeString(this.dccAmt);
        dest.writeString(this.dccCurrency);
        // tradeRefundAction is an int, so the readers must use readInt at this position.
        dest.writeInt(this.tradeRefundAction);
        dest.writeString(this.refundBusicd);
        dest.writeString(this.refundSource);
        dest.writeString(this.originRespcd);
        dest.writeString(this.originResMsg);
        dest.writeString(this.originResErr);
        dest.writeString(this.mchntnm);
        dest.writeString(this.userid);
        dest.writeString(this.txcurrcd);
        dest.writeString(this.chnlsn);
        dest.writeString(this.clisn);
        dest.writeString(this.out_trade_no);
        dest.writeString(this.cardscheme);
    }

    /**
     * Repeats the read sequence of readFromParcel but builds a new object; CREATOR uses it, and it
     * must change whenever writeToParcel does.
     */
    public TradeBaseModel(Parcel in) {
        this.orderMoney = in.readString();
        this.actualMoney = in.readString();
        this.orderId = in.readString();
        this.confirmCode = in.readString();
        this.orderTime = in.readString();
        this.orderStatus = in.readInt();
        this.orderInfo = in.readString();
        this.orderType = in.readString();
        this.payTypeId = in.readString();
        int tmpPayTypeCode = in.readInt();
        // Same decoding as readFromParcel: -1 is null, otherwise an ordinal into
        // BusinessType.values().
        this.payTypeCode = tmpPayTypeCode == -1 ? null : BusinessType.values()[tmpPayTypeCode];
        this.payTypeName = in.readString();
        this.payTypeLogo = in.readParcelable(Uri.class.getClassLoader());
        this.payTypeUserName = in.readString();
        this.printNum = in.readString();
        this.printNote = in.readString();
        this.customerId = in.readString();
        this.customerAccount = in.readString();
        this.dccAmt = in.readString();
        this.dccCurrency = in.readString();
        this.tradeRefundAction = in.readInt();
        this.refundBusicd = in.readString();
        this.refundSource = in.readString();
        this.originRespcd = in.readString();
        this.originResMsg = in.readString();
        this.originResErr = in.readString();
        this.mchntnm = in.readString();
        this.userid = in.readString();
        this.txcurrcd = in.readString();
        this.chnlsn = in.readString();
        this.clisn = in.readString();
        this.out_trade_no = in.readString();
        this.cardscheme = in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TradeBaseModel> CREATOR = new Parcelable.Creator<TradeBaseModel>() {
        @Override
        public TradeBaseModel createFromParcel(Parcel source) {
            return new TradeBaseModel(source);
        }

        @Override
        public TradeBaseModel[] newArray(int size) {
            return new TradeBaseModel[size];
        }
    };
}
