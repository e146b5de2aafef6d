/*
 * Parcelable pair of a goods code and a title, both strings, carried between Android components
 * through a parcel.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberPayDetailPcl implements Parcelable {

    /**
     * goodsCode : 21
     * title : adwadwaddda
     */

    public String goodsCode;
    public String title;

    public MemberPayDetailPcl() {
    }


    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<MemberPayDetailPcl> CREATOR = new Creator<MemberPayDetailPcl>() {
        @Override
        public MemberPayDetailPcl createFromParcel(Parcel in) {
            return new MemberPayDetailPcl(in);
        }

        @Override
        public MemberPayDetailPcl[] newArray(int size) {
            return new MemberPayDetailPcl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // goodsCode goes first and title second; the Parcel constructor must read them in that
        // same order, or the two values swap.
        parcel.writeString(goodsCode);
        parcel.writeString(title);
    }

    public MemberPayDetailPcl(Parcel in) {
        goodsCode = in.readString();
        title = in.readString();
    }
}
