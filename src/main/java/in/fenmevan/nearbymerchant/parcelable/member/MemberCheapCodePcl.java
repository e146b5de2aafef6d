/*
 * Parcelable pair of a cheap code and its money amount for passing between Android components.
 * Both are kept as strings, so the amount text passes through unchanged.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCheapCodePcl implements Parcelable {

    /**
     * cheapCode : 活动码x
     * cheapMoney : 9.00
     */

    public String cheapCode;
    public String cheapMoney;

    public MemberCheapCodePcl() {
    }

    public String getCheapCode() {
        return cheapCode;
    }

    public void setCheapCode(String cheapCode) {
        this.cheapCode = cheapCode;
    }

    public String getCheapMoney() {
        return cheapMoney;
    }

    public void setCheapMoney(String cheapMoney) {
        this.cheapMoney = cheapMoney;
    }

    public static final Creator<MemberCheapCodePcl> CREATOR = new Creator<MemberCheapCodePcl>() {
        @Override
        public MemberCheapCodePcl createFromParcel(Parcel in) {
            return new MemberCheapCodePcl(in);
        }

        @Override
        public MemberCheapCodePcl[] newArray(int size) {
            return new MemberCheapCodePcl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the code, then the money; the Parcel constructor reads them back in that order, and a
     * null field comes back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cheapCode);
        parcel.writeString(cheapMoney);
    }

    public MemberCheapCodePcl(Parcel in) {
        cheapCode = in.readString();
        cheapMoney = in.readString();
    }
}
