/*
 * Holds the result of a pre-authorization trade on top of the fields inherited from
 * TradeBaseModel, and can be passed between Android components as a Parcel. PreAuthModelMapper
 * fills it either from a PreAuthEntity or from an existing TradeBaseModel. The parcel layout is
 * the base class's fields first, then this class's nine fields in a fixed order, so writeToParcel
 * and the Parcel constructor must stay in step.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PreAuthModel extends TradeBaseModel {

    private String tradeOrderId;                         //交易订单号
    private String tradeConfirmCode;                     //交易确认码
    private String completeTime;                         //交易完成时间
    private String operatorName;                         //操作人
    /**
     * Kept as a long, so it goes through writeLong/readLong rather than the string calls used for
     * most fields.
     */
    private long refrozenMoney;                          //重新冻结余额

    private String tradeBusicd;                          //交易BusiCd
    private int tradeRefundAction;                       //交易退款Action（整型）
    private String refundBusicd;                         //退款BusiCd

    private String shopName;                             //商户名称

    public String getCompleteTime() {
        return completeTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public long getRefrozenMoney() {
        return refrozenMoney;
    }

    /**
     * Overrides the base-class accessor, so code holding this object as a TradeBaseModel reads
     * this class's refundBusicd; the refund-action getter and both matching setters work the same
     * way.
     */
    @Override
    public String getRefundBusicd() {
        return refundBusicd;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTradeBusicd() {
        return tradeBusicd;
    }

    public String getTradeConfirmCode() {
        return tradeConfirmCode;
    }

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    @Override
    public int getTradeRefundAction() {
        return tradeRefundAction;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRefrozenMoney(long refrozenMoney) {
        this.refrozenMoney = refrozenMoney;
    }

    @Override
    public void setRefundBusicd(String refundBusicd) {
        this.refundBusicd = refundBusicd;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTradeBusicd(String tradeBusicd) {
        this.tradeBusicd = tradeBusicd;
    }

    public void setTradeConfirmCode(String tradeConfirmCode) {
        this.tradeConfirmCode = tradeConfirmCode;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    @Override
    public void setTradeRefundAction(int tradeRefundAction) {
        this.tradeRefundAction = tradeRefundAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first, and the Parcel constructor calls super(in) first,
        // because a Parcel is read back strictly in write order. A new field must go at the same
        // position in both methods.
        super.writeToParcel(dest, flags);
        dest.writeString(this.tradeOrderId);
        dest.writeString(this.tradeConfirmCode);
        dest.writeString(this.completeTime);
        dest.writeString(this.operatorName);
        dest.writeLong(this.refrozenMoney);
        dest.writeString(this.tradeBusicd);
        dest.writeInt(this.tradeRefundAction);
        dest.writeString(this.refundBusicd);
        dest.writeString(this.shopName);
    }

    /**
     * Leaves every field at its Java default (null or 0) until setters fill it.
     */
    public PreAuthModel() {
    }

    public PreAuthModel(Parcel in) {
        super(in);
        this.tradeOrderId = in.readString();
        this.tradeConfirmCode = in.readString();
        this.completeTime = in.readString();
        this.operatorName = in.readString();
        this.refrozenMoney = in.readLong();
        this.tradeBusicd = in.readString();
        this.tradeRefundAction = in.readInt();
        this.refundBusicd = in.readString();
        this.shopName = in.readString();
    }

    /**
     * Android uses this creator to rebuild the object on the receiving side, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PreAuthModel> CREATOR = new Parcelable.Creator<PreAuthModel>() {
        @Override
        public PreAuthModel createFromParcel(Parcel source) {
            return new PreAuthModel(source);
        }

        @Override
        public PreAuthModel[] newArray(int size) {
            return new PreAuthModel[size];
        }
    };
}
