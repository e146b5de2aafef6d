/*
 * Carries the outcome of a refund. It holds display strings such as the title, error message and
 * formatted order number, the refund and original amounts as text, response-code details, currency
 * and time fields, and the pay type both as a BusinessType and as an id. As a Parcelable it can be
 * passed between Android components. writeToParcel and the Parcel constructor handle the same
 * twenty-four fields in the same order, and only the BusinessType enum needs special encoding.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.trade.common.BusinessType;

/**
 * Unlike PreAuthModel, this class implements Parcelable directly, so nothing is written to the
 * parcel before its own fields.
 */
public class RefundResultModel implements Parcelable {
    /**
     * 订单号
     */
    private String orderId;
    /**
     * 退款金额
     */
    private String orderMoney;

    /**
     * 支付类型名称
     */
    private String payTypeName;

    /**
     * 格式化后的订单号
     */
    private String formatOrderId;

    /**
     * 主结果显示
     */
    private String resultTitle;

    /**
     * 退款结果显示
     */
    private String errorMessage;

    /**
     * 退款结果Code
     */
    private int refundResultCode;

    /**
     * 订单时间
     */
    private String orderTime;

    /**
     * 本次退款金额
     */
    private String txamt;

    /**
     * 操作员名称
     */
    private String operatorName;

    /**
     * 原订单
     */
    private String originOrderId;

    /**
     * 支付类型
     */
    private BusinessType payTypeCode;

    /**
     * DCC金额文本
     */
    private String dccAmt;

    /**
     * DCC金额币种信息
     */
    private String dccCurrency;

    /**
     * 原始应答码
     */
    private String originRespcd;

    /**
     * 应答码说明
     */
    private String originRespMsg;

    /**
     * 应答码原始错误
     */
    private String originRespErr;

    /**
     * 支付完成时间
     */
    private String paydtm;

    /**
     * 币种
     */
    private String txcurrcd;

    /**
     * 交易时间
     */
    private String txdtm;

    /**
     * This field and chnlsn below are plain strings with no processing here; they are only stored,
     * returned and parcelled.
     */
    private String out_trade_no;

    private String chnlsn;

    /**
     * 原交易金额
     */
    private String originTxamt;

    /**
     * 支付类型ID
     */
    private String payTypeId;

    /**
     * The pay type is kept three ways: this id, the display name in payTypeName and the
     * BusinessType in payTypeCode. The setters are independent, so whoever fills the model sets
     * each one.
     */
    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    public String getDccAmt() {
        return dccAmt;
    }

    public String getDccCurrency() {
        return dccCurrency;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFormatOrderId() {
        return formatOrderId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOriginOrderId() {
        return originOrderId;
    }

    public String getOriginRespErr() {
        return originRespErr;
    }

    public String getOriginRespMsg() {
        return originRespMsg;
    }

    /**
     * The three origin response fields are stored separately from errorMessage and resultTitle,
     * and nothing here derives one from another.
     */
    public String getOriginRespcd() {
        return originRespcd;
    }

    public String getOriginTxamt() {
        return originTxamt;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    /**
     * May be null; the parcel encodes null as -1.
     */
    public BusinessType getPayTypeCode() {
        return payTypeCode;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPaydtm() {
        return paydtm;
    }

    public int getRefundResultCode() {
        return refundResultCode;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    /**
     * Both this and orderMoney are strings, so amounts arrive already as text and this class never
     * parses them.
     */
    public String getTxamt() {
        return txamt;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    public void setDccAmt(String dccAmt) {
        this.dccAmt = dccAmt;
    }

    public void setDccCurrency(String dccCurrency) {
        this.dccCurrency = dccCurrency;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFormatOrderId(String formatOrderId) {
        this.formatOrderId = formatOrderId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    public void setOriginRespErr(String originRespErr) {
        this.originRespErr = originRespErr;
    }

    public void setOriginRespMsg(String originRespMsg) {
        this.originRespMsg = originRespMsg;
    }

    public void setOriginRespcd(String originRespcd) {
        this.originRespcd = originRespcd;
    }

    public void setOriginTxamt(String originTxamt) {
        this.originTxamt = originTxamt;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPayTypeCode(BusinessType payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    public void setRefundResultCode(int refundResultCode) {
        this.refundResultCode = refundResultCode;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in RefundResultModel(Parcel). A Parcel has no field
        // names, so inserting, removing or swapping a line in one method without the other shifts
        // every later value into the wrong field.
        dest.writeString(this.orderId);
        dest.writeString(this.orderMoney);
        dest.writeString(this.payTypeName);
        dest.writeString(this.formatOrderId);
        dest.writeString(this.resultTitle);
        dest.writeString(this.errorMessage);
        dest.writeInt(this.refundResultCode);
        dest.writeString(this.orderTime);
        dest.writeString(this.txamt);
        dest.writeString(this.operatorName);
        dest.writeString(this.originOrderId);
        // The enum is written as its ordinal, with -1 for null; for example, a constant at index 2
        // is written as 2. This ties the encoding to the declaration order of the BusinessType
        // constants.
        dest.writeInt(this.payTypeCode == null ? -1 : this.payTypeCode.ordinal());
        dest.writeString(this.dccAmt);
        dest.writeString(this.dccCurrency);
        dest.writeString(this.originRespcd);
        dest.writeString(this.originRespMsg);
        dest.writeString(this.originRespErr);
        dest.writeString(this.paydtm);
        dest.writeString(this.txcurrcd);
        dest.writeString(this.txdtm);
        dest.writeString(this.out_trade_no);
        dest.writeString(this.chnlsn);
        dest.writeString(this.originTxamt);
        dest.writeString(this.payTypeId);
    }

    /**
     * Used to build a result with setters; every field starts null, and refundResultCode starts at
     * 0.
     */
    public RefundResultModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    public RefundResultModel(Parcel in) {
        this.orderId = in.readString();
        this.orderMoney = in.readString();
        this.payTypeName = in.readString();
        this.formatOrderId = in.readString();
        this.resultTitle = in.readString();
        this.errorMessage = in.readString();
        this.refundResultCode = in.readInt();
        this.orderTime = in.readString();
        this.txamt = in.readString();
        this.operatorName = in.readString();
        this.originOrderId = in.readString();
        int tmpPayTypeCode = in.readInt();
        // Reverses the ordinal encoding: -1 gives null, and any other value indexes
        // BusinessType.values(), so 2 gives the third constant.
        this.payTypeCode = tmpPayTypeCode == -1 ? null : BusinessType.values()[tmpPayTypeCode];
        this.dccAmt = in.readString();
        this.dccCurrency = in.readString();
        this.originRespcd = in.readString();
        this.originRespMsg = in.readString();
        this.originRespErr = in.readString();
        this.paydtm = in.readString();
        this.txcurrcd = in.readString();
        this.txdtm = in.readString();
        this.out_trade_no = in.readString();
        this.chnlsn = in.readString();
        this.originTxamt = in.readString();
        this.payTypeId = in.readString();
    }

    /**
     * Android calls this creator to rebuild instances from a Parcel; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<RefundResultModel> CREATOR = new Parcelable.Creator<RefundResultModel>() {
        @Override
        public RefundResultModel createFromParcel(Parcel source) {
            return new RefundResultModel(source);
        }

        @Override
        public RefundResultModel[] newArray(int size) {
            return new RefundResultModel[size];
        }
    };
}
