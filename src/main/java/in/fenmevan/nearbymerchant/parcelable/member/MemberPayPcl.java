/*
 * Parcelable record of a member purchase, passed between Android components. It holds whether the
 * trade succeeded, the goods name and code, the member expiry time, the price level code, and the
 * original and discounted amounts as strings. writeToParcel and the Parcel constructor move the
 * seven fields in one fixed order.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberPayPcl implements Parcelable {

    public boolean tradeSuccess;
    public String goodsName;
    public long memberExpireTime;

    /**
     * Both amounts start as "0" for an object made with the no-arg constructor; reading from a
     * parcel overwrites them with whatever was written, null included.
     */
    public String originPrice  = "0";
    public String cheapedMoney = "0";

    public String priceLevelCode;

    public String goodsCode;

    public MemberPayPcl() {
    }

    public static final Creator<MemberPayPcl> CREATOR = new Creator<MemberPayPcl>() {
        @Override
        public MemberPayPcl createFromParcel(Parcel in) {
            return new MemberPayPcl(in);
        }

        @Override
        public MemberPayPcl[] newArray(int size) {
            return new MemberPayPcl[size];
        }
    };

    public String getCheapedMoney() {
        return cheapedMoney;
    }

    public void setCheapedMoney(String cheapedMoney) {
        this.cheapedMoney = cheapedMoney;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public boolean isTradeSuccess() {
        return tradeSuccess;
    }

    public void setTradeSuccess(boolean tradeSuccess) {
        this.tradeSuccess = tradeSuccess;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public void setMemberExpireTime(long memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public String getPriceLevelCode() {
        return priceLevelCode;
    }

    public void setPriceLevelCode(String priceLevelCode) {
        this.priceLevelCode = priceLevelCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The boolean goes out as one byte, 1 or 0, and the reader counts any nonzero byte as
        // true. The fields after it must keep the same order as in the Parcel constructor.
        parcel.writeByte((byte) (tradeSuccess ? 1 : 0));
        parcel.writeString(goodsName);
        parcel.writeLong(memberExpireTime);
        parcel.writeString(originPrice);
        parcel.writeString(cheapedMoney);
        parcel.writeString(priceLevelCode);
        parcel.writeString(goodsCode);
    }
    public MemberPayPcl(Parcel in){
        tradeSuccess = in.readByte() != 0;
        goodsName = in.readString();
        memberExpireTime = in.readLong();
        originPrice = in.readString();
        cheapedMoney = in.readString();
        priceLevelCode = in.readString();
        goodsCode = in.readString();
    }
}
