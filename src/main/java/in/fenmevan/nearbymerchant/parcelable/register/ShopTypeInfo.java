/*
 * Holds a shop business-type id and name plus a list of chosen strings, with plain getters and
 * setters, and passes them between Android components as a Parcelable. The two strings are written
 * first and the list last, and they are read back in that same order.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopTypeInfo implements Parcelable {
    public String shopTypeId;//	商户营业类型 id
    public String shopTypeName;//	商户营业类型 name
    public List<String> choosedList;

    public ShopTypeInfo() {
    }

    public List<String> getChoosedList() {
        return choosedList;
    }

    public String getShopTypeId() {
        return shopTypeId;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setChoosedList(List<String> choosedList) {
        this.choosedList = choosedList;
    }

    public void setShopTypeId(String shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopTypeId);
        dest.writeString(this.shopTypeName);
        // A null list is written as a null marker, so createStringArrayList in the Parcel
        // constructor gives back null rather than an empty list.
        dest.writeStringList(this.choosedList);
    }

    public ShopTypeInfo(Parcel in) {
        this.shopTypeId = in.readString();
        this.shopTypeName = in.readString();
        // When a list is present, it comes back as an ArrayList, whatever List implementation was
        // set before parcelling.
        this.choosedList = in.createStringArrayList();
    }

    public static final Creator<ShopTypeInfo> CREATOR = new Creator<ShopTypeInfo>() {
        @Override
        public ShopTypeInfo createFromParcel(Parcel source) {
            return new ShopTypeInfo(source);
        }

        @Override
        public ShopTypeInfo[] newArray(int size) {
            return new ShopTypeInfo[size];
        }
    };
}
