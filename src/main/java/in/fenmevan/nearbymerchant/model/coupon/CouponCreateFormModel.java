/*
 * Parcelable form state for creating a coupon activity: five strings and a nested
 * CouponTemplateModel, which can pass between Android components through a Parcel. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, since Parcel data carries
 * no field names. CREATOR is what the framework uses to rebuild the object.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponCreateFormModel implements Parcelable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<CouponCreateFormModel> CREATOR = new
        Creator<CouponCreateFormModel>() {
            @Override
            public CouponCreateFormModel createFromParcel(Parcel in) {
                return new CouponCreateFormModel(in);
            }

            @Override
            public CouponCreateFormModel[] newArray(int size) {
                return new CouponCreateFormModel[size];
            }
        };
    public String couponActivityTitle;
    public String startTime;
    public String endTime;
    public String couponMoneyType;
    public String couponType;
    public CouponTemplateModel couponTemplateModel;


    public CouponCreateFormModel() {
    }

    public CouponCreateFormModel(Parcel in) {
        couponActivityTitle = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        couponMoneyType = in.readString();
        couponType = in.readString();
        // Reads with CouponTemplateModel's class loader so the nested object can be resolved, and
        // must pair with the writeParcelable call at the end of writeToParcel.
        couponTemplateModel = in.readParcelable(CouponTemplateModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    public String getCouponActivityTitle() {
        return couponActivityTitle;
    }

    public String getCouponMoneyType() {
        return couponMoneyType;
    }

    public CouponTemplateModel getCouponTemplateModel() {
        return couponTemplateModel;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCouponActivityTitle(String couponActivityTitle) {
        this.couponActivityTitle = couponActivityTitle;
    }

    public void setCouponMoneyType(String couponMoneyType) {
        this.couponMoneyType = couponMoneyType;
    }

    public void setCouponTemplateModel(CouponTemplateModel couponTemplateModel) {
        this.couponTemplateModel = couponTemplateModel;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is title, start time, end time, money type, type, then template. A new field
        // must be added at the same position in both this method and the Parcel constructor.
        dest.writeString(couponActivityTitle);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(couponMoneyType);
        dest.writeString(couponType);
        dest.writeParcelable(couponTemplateModel, flags);
    }
}
