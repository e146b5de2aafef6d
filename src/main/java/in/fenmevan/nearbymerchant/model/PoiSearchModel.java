/*
 * Parcelable holder for a place result, so it can be passed between Android components. It holds a
 * shop name and address and two coordinate pairs. It also holds province, provinceId, city, adName
 * and an isLocation flag. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order. CREATOR uses that constructor to rebuild instances.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiSearchModel implements Parcelable {
    private String shopName;
    private String shopAddress;
    /**
     * latitude/longitude and curLatitude/curLongitude are separate pairs; nothing in this class
     * links one to the other.
     */
    private double latitude;
    private double longitude;
    private double curLatitude;
    private double curLongitude;
    private String province;
    private String provinceId;
    private String city;
    private String adName;
    private boolean isLocation;
    /**
     * Android uses this static CREATOR to rebuild the model from a Parcel; newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<PoiSearchModel> CREATOR = new Creator<PoiSearchModel>() {
        @Override
        public PoiSearchModel createFromParcel(Parcel in) {
            return new PoiSearchModel(in);
        }

        @Override
        public PoiSearchModel[] newArray(int size) {
            return new PoiSearchModel[size];
        }
    };

    public String getAdName() {
        return adName;
    }

    public String getCity() {
        return city;
    }

    public double getCurLatitude() {
        return curLatitude;
    }


    public double getCurLongitude() {
        return curLongitude;
    }


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public void setCurLatitude(double curLatitude) {
        this.curLatitude = curLatitude;
    }


    public void setCurLongitude(double curLongitude) {
        this.curLongitude = curLongitude;
    }


    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    @Override
    public String toString() {
        return "PoiSearchModel{" +
                "shopName='" + shopName + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", curLatitude=" + curLatitude +
                ", curLongitude=" + curLongitude +
                ", province='" + province + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", city='" + city + '\'' +
                ", adName='" + adName + '\'' +
                ", isLocation=" + isLocation +
                '}';
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes shopName, shopAddress, the four doubles, province, provinceId, city, adName, then
     * isLocation as one byte; adding or moving a field here without the same change in
     * PoiSearchModel(Parcel) shifts every later read onto the wrong data.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(shopName);
        parcel.writeString(shopAddress);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeDouble(curLatitude);
        parcel.writeDouble(curLongitude);
        parcel.writeString(province);
        parcel.writeString(provinceId);
        parcel.writeString(city);
        parcel.writeString(adName);
        // The flag is written as a byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isLocation ? 1 : 0));
    }

    /**
     * Leaves each coordinate at 0.0, which cannot be told apart from a real value of 0.0.
     */
    public PoiSearchModel() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them.
     */
    public PoiSearchModel(Parcel parcel) {
        shopName = parcel.readString();
        shopAddress = parcel.readString();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        curLatitude = parcel.readDouble();
        curLongitude = parcel.readDouble();
        province = parcel.readString();
        provinceId = parcel.readString();
        city = parcel.readString();
        adName = parcel.readString();
        // Any non-zero byte reads back as true, which matches the 1 or 0 written above.
        isLocation = parcel.readByte() != 0;
    }
}
