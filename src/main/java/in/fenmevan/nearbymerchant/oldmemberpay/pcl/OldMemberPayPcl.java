/*
 * Parcelable carrier for a membership payment result passed between Android components. It holds
 * the goods identity, the chosen tier code, a success flag, prices as strings and the expiry as a
 * long. writeToParcel and the Parcel constructor must handle the fields in the same order, and the
 * platform rebuilds instances through CREATOR. OldMemberPayDetailModelMapper reads the name,
 * prices and expiry to build the detail view.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.pcl;

import android.os.Parcel;
import android.os.Parcelable;

public class OldMemberPayPcl implements Parcelable {
    public String goodsCode;
    public String goodsName;
    public String priceLevelCode;//购买时长档代码
    public boolean tradeSuccess;

    /**
     * Both amounts default to "0", so the detail mapper's subtraction and zero check have a value
     * when nothing was set. Reading from a parcel replaces them with whatever was written, null
     * included.
     */
    public String originPrice = "0";
    public String cheapedMoney = "0";
    /**
     * Passed as a long to DateUtil.longToStr by the detail mapper; it is 0 when never set.
     */
    public long memberExpireTime;

    public String getCheapedMoney() {
        return cheapedMoney;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPriceLevelCode() {
        return priceLevelCode;
    }

    public boolean isTradeSuccess() {
        return tradeSuccess;
    }

    public void setCheapedMoney(String cheapedMoney) {
        this.cheapedMoney = cheapedMoney;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setMemberExpireTime(long memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPriceLevelCode(String priceLevelCode) {
        this.priceLevelCode = priceLevelCode;
    }

    public void setTradeSuccess(boolean tradeSuccess) {
        this.tradeSuccess = tradeSuccess;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean has no direct write here, so it goes out as one byte, 1 for true and 0 for
        // false. A Parcel carries no field names, so this order must match the reading constructor
        // exactly.
        dest.writeByte(this.tradeSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.goodsName);
        dest.writeLong(this.memberExpireTime);
        dest.writeString(this.originPrice);
        dest.writeString(this.cheapedMoney);
        dest.writeString(this.priceLevelCode);
        dest.writeString(this.goodsCode);
    }

    public OldMemberPayPcl() {
    }

    public OldMemberPayPcl(Parcel in) {
        // Any nonzero byte reads as true. The reads follow writeToParcel's order field for field,
        // and adding a field means adding it at the same position in both.
        this.tradeSuccess = in.readByte() != 0;
        this.goodsName = in.readString();
        this.memberExpireTime = in.readLong();
        this.originPrice = in.readString();
        this.cheapedMoney = in.readString();
        this.priceLevelCode = in.readString();
        this.goodsCode = in.readString();
    }

    public static final Parcelable.Creator<OldMemberPayPcl> CREATOR = new Parcelable.Creator<OldMemberPayPcl>() {
        @Override
        public OldMemberPayPcl createFromParcel(Parcel source) {
            return new OldMemberPayPcl(source);
        }

        @Override
        public OldMemberPayPcl[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new OldMemberPayPcl[size];
        }
    };
}
