/*
 * Adds detail fields to TradeBaseModel (shop, operator, memo, card and terminal data, refundable
 * amount) and carries them across Android Parcels. The mapper fills an instance from a TradeInfo
 * through the setters. writeToParcel, readFromParcel and the Parcel constructor each let the base
 * class handle its own fields first, then process this class's fields in one fixed order. All
 * three must keep that same order, or each value will land in the wrong field when read back.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeDetailModel extends TradeBaseModel{
    /**
     * Amount still refundable for this trade, held as a long. The mapper fills it from the trade's
     * allowed refund amount.
     */
    private long refundableAmount;
    private String originOrderId;
    private String shopName;
    private String operatorName;
    private String memo;
    private String desc;
    private String customerSource;
    private String cardCode;
    private String cardCodeName;
    private String cardno;
    private String cardscheme;
    private String cardtype;
    private String batchno;
    private String refno;
    private String storeno;
    private String termno;
    private String orignssn;
    private String userid;

    public TradeDetailModel() {
    }

    /**
     * True for any refund action value except exactly 1. For example, 0, 2 and -1 all return true.
     * The value comes from the base class and is set by the mapper from the trade's allow_apply
     * field.
     */
    public boolean allowRefund(){
        return getTradeRefundAction() != 1;
    }


    public String getBatchno() {
        return batchno;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardCodeName() {
        return cardCodeName;
    }

    public String getCardno() {
        return cardno;
    }

    /**
     * Overrides the base accessor to read this class's own cardscheme field, which is written to
     * the Parcel after the base fields.
     */
    @Override
    public String getCardscheme() {
        return cardscheme;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public String getDesc() {
        return desc;
    }

    public String getMemo() {
        return memo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOriginOrderId() {
        return originOrderId;
    }

    public String getOrignssn() {
        return orignssn;
    }

    public String getRefno() {
        return refno;
    }

    public long getRefundableAmount() {
        return refundableAmount;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStoreno() {
        return storeno;
    }

    public String getTermno() {
        return termno;
    }

    /**
     * Like getCardscheme, this overrides the base accessor and is backed by this class's own
     * field, which is parceled last.
     */
    @Override
    public String getUserid() {
        return userid;
    }

    /**
     * Reads into an existing instance. The base fields must be consumed first, then the long and
     * the 17 strings in the order writeToParcel writes them.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        refundableAmount = in.readLong();
        originOrderId = in.readString();
        shopName = in.readString();
        operatorName = in.readString();
        memo = in.readString();
        desc = in.readString();
        customerSource = in.readString();
        cardCode = in.readString();
        cardCodeName = in.readString();
        cardno = in.readString();
        cardscheme = in.readString();
        cardtype = in.readString();
        batchno = in.readString();
        refno = in.readString();
        storeno = in.readString();
        termno = in.readString();
        orignssn = in.readString();
        userid = in.readString();
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardCodeName(String cardCodeName) {
        this.cardCodeName = cardCodeName;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    @Override
    public void setCardscheme(String cardscheme) {
        this.cardscheme = cardscheme;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    public void setOrignssn(String orignssn) {
        this.orignssn = orignssn;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public void setRefundableAmount(long refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStoreno(String storeno) {
        this.storeno = storeno;
    }

    public void setTermno(String termno) {
        this.termno = termno;
    }

    @Override
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Builds its text only from this class's fields, from refundableAmount through cardCodeName.
     * The base-class fields and the card and terminal fields are not part of the string.
     */
    @Override
    public String toString() {
        super.toString();
        final StringBuilder sb = new StringBuilder("TradeDetailModel{");
        sb.append("refundableAmount=").append(refundableAmount);
        sb.append(", originOrderId='").append(originOrderId).append('\'');
        sb.append(", shopName='").append(shopName).append('\'');
        sb.append(", operatorName='").append(operatorName).append('\'');
        sb.append(", memo='").append(memo).append('\'');
        sb.append(", desc='").append(desc).append('\'');
        sb.append(", customerSource='").append(customerSource).append('\'');
        sb.append(", cardCode='").append(cardCode).append('\'');
        sb.append(", cardCodeName='").append(cardCodeName).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * The write order here defines the Parcel layout: base fields, then refundableAmount, then the
     * 17 strings ending with userid. Both readers must follow the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(refundableAmount);
        dest.writeString(originOrderId);
        dest.writeString(shopName);
        dest.writeString(operatorName);
        dest.writeString(memo);
        dest.writeString(desc);
        dest.writeString(customerSource);
        dest.writeString(cardCode);
        dest.writeString(cardCodeName);
        dest.writeString(cardno);
        dest.writeString(cardscheme);
        dest.writeString(cardtype);
        dest.writeString(batchno);
        dest.writeString(refno);
        dest.writeString(storeno);
        dest.writeString(termno);
        dest.writeString(orignssn);
        dest.writeString(userid);
    }

    /**
     * super(in) must run first so the base class consumes its fields, which leaves the Parcel
     * positioned at refundableAmount for the reads below.
     */
    public TradeDetailModel(Parcel in) {
        super(in);
        refundableAmount = in.readLong();
        originOrderId = in.readString();
        shopName = in.readString();
        operatorName = in.readString();
        memo = in.readString();
        desc = in.readString();
        customerSource = in.readString();
        cardCode = in.readString();
        cardCodeName = in.readString();
        cardno = in.readString();
        cardscheme = in.readString();
        cardtype = in.readString();
        batchno = in.readString();
        refno = in.readString();
        storeno = in.readString();
        termno = in.readString();
        orignssn = in.readString();
        userid = in.readString();
    }

    /**
     * The Parcelable creator that Android uses to rebuild instances: it delegates to the Parcel
     * constructor and allocates typed arrays.
     */
    public static final Parcelable.Creator<TradeDetailModel> CREATOR = new Parcelable.Creator<TradeDetailModel>() {
        @Override
        public TradeDetailModel createFromParcel(Parcel source) {
            return new TradeDetailModel(source);
        }

        @Override
        public TradeDetailModel[] newArray(int size) {
            return new TradeDetailModel[size];
        }
    };

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
