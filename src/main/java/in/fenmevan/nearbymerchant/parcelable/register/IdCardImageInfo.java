/*
 * Carries the URL and tag strings of three ID card photos (front, back and hand-held) between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the six
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

public class IdCardImageInfo  implements Parcelable{
    public String idCardFrontImgUrl;//	身份证正面url
    public String idCardFrontImgTag;//	身份证正面身份证正面的taged
    public String idCardBackImgUrl;//	身份证反面url
    public String idCardBackImgTag;//	身份证反面身份证反面的taged
    public String idCardHandHoldImgUrl;//	身份证手持url
    public String idCardHandHoldImgTag;//	身份证手持身份证手持的taged

    public IdCardImageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format. The Parcel constructor must read the same six
        // strings in this exact order, so add or reorder fields in both places together.
        dest.writeString(this.idCardFrontImgUrl);
        dest.writeString(this.idCardFrontImgTag);
        dest.writeString(this.idCardBackImgUrl);
        dest.writeString(this.idCardBackImgTag);
        dest.writeString(this.idCardHandHoldImgUrl);
        dest.writeString(this.idCardHandHoldImgTag);
    }

    /**
     * Null fields survive the round trip, because readString returns null for a string that was
     * written as null.
     */
    public IdCardImageInfo(Parcel in) {
        this.idCardFrontImgUrl = in.readString();
        this.idCardFrontImgTag = in.readString();
        this.idCardBackImgUrl = in.readString();
        this.idCardBackImgTag = in.readString();
        this.idCardHandHoldImgUrl = in.readString();
        this.idCardHandHoldImgTag = in.readString();
    }

    public static final Creator<IdCardImageInfo> CREATOR = new Creator<IdCardImageInfo>() {
        @Override
        public IdCardImageInfo createFromParcel(Parcel source) {
            return new IdCardImageInfo(source);
        }

        @Override
        public IdCardImageInfo[] newArray(int size) {
            return new IdCardImageInfo[size];
        }
    };
}
