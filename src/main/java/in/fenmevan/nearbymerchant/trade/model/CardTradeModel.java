/*
 * Describes one finished card trade for later display and printing: card and chip fields, batch
 * and reference numbers, merchant and terminal identity, signature data, print count, issuer, tip
 * and total amounts, and whether this instance is the merchant copy or the cardholder copy. It
 * extends TradeBaseModel and implements the Parcelable contract, so an instance can be passed
 * between Android components. writeToParcel lets the base class write its fields first and then
 * appends this class's fields in a fixed order. The Parcel constructor calls super(in) and then
 * reads the fields back in that same order, so the two lists must change together.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CardTradeModel extends TradeBaseModel {
    //卡号
    private String cardNo;
    //输入方式
    private String entryModel;
    //卡片有效期
    private String expiredDate;
    private String appCode;
    private String batchNo;
    //检索号
    private String refNo;
    private String arqc;
    private String atc;
    private String appLabel;
    private String aId;
    private String signatureMsg;
    private String signature;
    private String mchtId;
    private String mchtName;
    private String mchtAddr;
    //终端号
    private String terminalId;
    /**
     * The only int in this class. It is written with writeInt and read with readInt, and it is 0
     * on an instance built with the no-arg constructor.
     */
    private int printCount;
    private String issuer;
    //小费金额
    private String tipMoney;
    //总金额
    private String totalMoney;
    //商户联 持卡人联区别标志
    private boolean isMerchantCopy;

    /**
     * Builds an empty record that is then filled field by field through the setters. The Parcel
     * constructor further down is the one that restores a record.
     */
    public CardTradeModel() {

    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getArqc() {
        return arqc;
    }

    public String getAtc() {
        return atc;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getEntryModel() {
        return entryModel;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getMchtAddr() {
        return mchtAddr;
    }

    public String getMchtId() {
        return mchtId;
    }

    public String getMchtName() {
        return mchtName;
    }

    public int getPrintCount() {
        return printCount;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getSignature() {
        return signature;
    }

    public String getSignatureMsg() {
        return signatureMsg;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTipMoney() {
        return tipMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getaId() {
        return aId;
    }

    /**
     * False by default, which per the field's note marks the cardholder copy. Printing code can
     * set it before rendering each copy of the slip.
     */
    public boolean isMerchantCopy() {
        return isMerchantCopy;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setArqc(String arqc) {
        this.arqc = arqc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEntryModel(String entryModel) {
        this.entryModel = entryModel;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setMchtAddr(String mchtAddr) {
        this.mchtAddr = mchtAddr;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public void setMerchantCopy(boolean merchantCopy) {
        isMerchantCopy = merchantCopy;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignatureMsg(String signatureMsg) {
        this.signatureMsg = signatureMsg;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTipMoney(String tipMoney) {
        this.tipMoney = tipMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setaId(String aId) {
        this.aId = aId;
    }

    /**
     * The label reads CardTradeRecord rather than the class name. The base class's own text is
     * appended after the closing brace.
     */
    @Override
    public String toString() {
        return "CardTradeRecord{" +
                "cardNo='" + cardNo + '\'' +
                ", entryModel='" + entryModel + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                ", appCode='" + appCode + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", refNo='" + refNo + '\'' +
                ", arqc='" + arqc + '\'' +
                ", atc='" + atc + '\'' +
                ", appLabel='" + appLabel + '\'' +
                ", aId='" + aId + '\'' +
                ", signatureMsg='" + signatureMsg + '\'' +
                ", signature='" + signature + '\'' +
                ", mchtId='" + mchtId + '\'' +
                ", mchtName='" + mchtName + '\'' +
                ", mchtAddr='" + mchtAddr + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", printCount=" + printCount +
                ", issuer='" + issuer + '\'' +
                ", tipMoney='" + tipMoney + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                ", isMerchantCopy=" + isMerchantCopy +
                "} " + super.toString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel reading is positional. The base class writes first because the Parcel constructor
     * calls super(in) first, and adding, removing or reordering any write here shifts every field
     * read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardNo);
        dest.writeString(this.entryModel);
        dest.writeString(this.expiredDate);
        dest.writeString(this.appCode);
        dest.writeString(this.batchNo);
        dest.writeString(this.refNo);
        dest.writeString(this.arqc);
        dest.writeString(this.atc);
        dest.writeString(this.appLabel);
        dest.writeString(this.aId);
        dest.writeString(this.signatureMsg);
        dest.writeString(this.signature);
        dest.writeString(this.mchtId);
        dest.writeString(this.mchtName);
        dest.writeString(this.mchtAddr);
        dest.writeString(this.terminalId);
        // This must stay at the same position as readInt in the constructor, between terminalId
        // and issuer.
        dest.writeInt(this.printCount);
        dest.writeString(this.issuer);
        dest.writeString(this.tipMoney);
        dest.writeString(this.totalMoney);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isMerchantCopy ? (byte) 1 : (byte) 0);
    }

    /**
     * Restores a record written by writeToParcel. It reads the base fields through super(in) and
     * then this class's fields in exactly the write order.
     */
    public CardTradeModel(Parcel in) {
        super(in);
        this.cardNo = in.readString();
        this.entryModel = in.readString();
        this.expiredDate = in.readString();
        this.appCode = in.readString();
        this.batchNo = in.readString();
        this.refNo = in.readString();
        this.arqc = in.readString();
        this.atc = in.readString();
        this.appLabel = in.readString();
        this.aId = in.readString();
        this.signatureMsg = in.readString();
        this.signature = in.readString();
        this.mchtId = in.readString();
        this.mchtName = in.readString();
        this.mchtAddr = in.readString();
        this.terminalId = in.readString();
        this.printCount = in.readInt();
        this.issuer = in.readString();
        this.tipMoney = in.readString();
        this.totalMoney = in.readString();
        // Any nonzero byte reads as true.
        this.isMerchantCopy = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<CardTradeModel> CREATOR = new Parcelable.Creator<CardTradeModel>() {
        @Override
        public CardTradeModel createFromParcel(Parcel source) {
            return new CardTradeModel(source);
        }

        @Override
        public CardTradeModel[] newArray(int size) {
            return new CardTradeModel[size];
        }
    };
}
