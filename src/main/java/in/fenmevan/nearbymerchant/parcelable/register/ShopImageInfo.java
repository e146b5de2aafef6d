/*
 * Carries the URL and tag strings of a shop's exterior and interior photos between Android
 * components as a Parcelable, with CREATOR rebuilding instances through the Parcel constructor.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopImageInfo  implements Parcelable{
    public String shopOutsideImageUrl;//	门头照url
    public String shopOutsideImageTag;//	门头照tag
    public String shopInsideImageUrl;//	内景照url
    public String shopInsideImageTag;//	内景照tag

    public ShopImageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the interior photo before the exterior one, unlike the field declarations. The
        // Parcel constructor reads in the same interior-first order, and the two must stay in step
        // or values land in the wrong fields.
        dest.writeString(this.shopInsideImageUrl);
        dest.writeString(this.shopInsideImageTag);
        dest.writeString(this.shopOutsideImageUrl);
        dest.writeString(this.shopOutsideImageTag);
    }

    public ShopImageInfo(Parcel in) {
        this.shopInsideImageUrl = in.readString();
        this.shopInsideImageTag = in.readString();
        this.shopOutsideImageUrl = in.readString();
        this.shopOutsideImageTag = in.readString();
    }

    public static final Creator<ShopImageInfo> CREATOR = new Creator<ShopImageInfo>() {
        @Override
        public ShopImageInfo createFromParcel(Parcel source) {
            return new ShopImageInfo(source);
        }

        @Override
        public ShopImageInfo[] newArray(int size) {
            return new ShopImageInfo[size];
        }
    };
}
