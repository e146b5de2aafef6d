/*
 * Describes one digital-currency trade: coin quantity and the quantity in the consumer's order,
 * the currency code, the chain record id, shop and operator names, a memo, originOrderId and a
 * three-state refund flag. It extends TradeBaseModel and implements the Parcelable contract
 * through its own writeToParcel, the Parcel constructor and CREATOR. The writer and the reader
 * list the same fields in the same order, ending with the refund byte.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CryptoTradeModel extends TradeBaseModel {

    private String cryptoQuantity;//5.123  	数字货币数量
    private String cryptoOrderQuantity;//5.123 	用户订单里的数字货币数量
    private String cryptoCurrency;//BTC 数字货币币种
    private String cryptoChainId;//数字货币流水ID
    private String shopName;//店铺名字
    private String operateName;//店铺操作员名字
    private String memo;//订单描述
    private String originOrderId;
    /**
     * A boxed Boolean, so an unset flag (null) stays distinct from false.
     */
    private Boolean isRefund;

    /**
     * Builds an empty trade that the setters then fill.
     */
    public CryptoTradeModel() {
    }

    public String getCryptoChainId() {
        return cryptoChainId;
    }

    public String getCryptoCurrency() {
        return cryptoCurrency;
    }

    public String getCryptoOrderQuantity() {
        return cryptoOrderQuantity;
    }

    public String getCryptoQuantity() {
        return cryptoQuantity;
    }

    public String getMemo() {
        return memo;
    }

    public String getOperateName() {
        return operateName;
    }

    public String getOriginOrderId() {
        return originOrderId;
    }

    /**
     * Can return null. Unboxing the result directly, as in if (getRefund()), would throw a
     * NullPointerException, so callers must handle null.
     */
    public Boolean getRefund() {
        return isRefund;
    }

    public String getShopName() {
        return shopName;
    }

    public void setCryptoChainId(String cryptoChainId) {
        this.cryptoChainId = cryptoChainId;
    }

    public void setCryptoCurrency(String cryptoCurrency) {
        this.cryptoCurrency = cryptoCurrency;
    }

    public void setCryptoOrderQuantity(String cryptoOrderQuantity) {
        this.cryptoOrderQuantity = cryptoOrderQuantity;
    }

    public void setCryptoQuantity(String cryptoQuantity) {
        this.cryptoQuantity = cryptoQuantity;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    public void setRefund(Boolean refund) {
        isRefund = refund;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The base class's text is appended straight after the closing brace, with no separator.
     */
    @Override
    public String toString() {
        return "CryptoTradeModel{" +
                "cryptoQuantity='" + cryptoQuantity + '\'' +
                ", cryptoOrderQuantity='" + cryptoOrderQuantity + '\'' +
                ", cryptoCurrency='" + cryptoCurrency + '\'' +
                ", cryptoChainId='" + cryptoChainId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", operateName='" + operateName + '\'' +
                ", memo='" + memo + '\'' +
                ", originOrderId='" + originOrderId + '\'' +
                ", isRefund=" + isRefund +
                '}' + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The eight strings go first, in declaration order, followed by the refund byte. The Parcel
     * constructor reads them in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cryptoQuantity);
        dest.writeString(this.cryptoOrderQuantity);
        dest.writeString(this.cryptoCurrency);
        dest.writeString(this.cryptoChainId);
        dest.writeString(this.shopName);
        dest.writeString(this.operateName);
        dest.writeString(this.memo);
        dest.writeString(this.originOrderId);
        // 0: null, 1: true, 2: false
        dest.writeByte((byte) (this.isRefund == null ? 0 : this.isRefund ? 1 : 2));
    }

    /**
     * Restores a trade from the Parcel, reading fields in writeToParcel's order.
     */
    public CryptoTradeModel(Parcel in) {
        this.cryptoQuantity = in.readString();
        this.cryptoOrderQuantity = in.readString();
        this.cryptoCurrency = in.readString();
        this.cryptoChainId = in.readString();
        this.shopName = in.readString();
        this.operateName = in.readString();
        this.memo = in.readString();
        this.originOrderId = in.readString();
        byte tmpIsRefund = in.readByte();
        // Returns null for byte 0 and true for byte 1. Any other value, including the 2 written
        // for false, becomes false.
        this.isRefund = tmpIsRefund == 0 ? null : tmpIsRefund == 1;
    }

    /**
     * Android looks up this static field to rebuild instances. newArray only allocates empty
     * slots.
     */
    public static final Parcelable.Creator<CryptoTradeModel> CREATOR = new Parcelable.Creator<CryptoTradeModel>() {
        @Override
        public CryptoTradeModel createFromParcel(Parcel source) {
            return new CryptoTradeModel(source);
        }

        @Override
        public CryptoTradeModel[] newArray(int size) {
            return new CryptoTradeModel[size];
        }
    };
}
