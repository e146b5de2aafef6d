/*
 * Carries a server timestamp, pay-reward and share-reward creation flags, an animation flag and a
 * tip string for each blocked kind, and moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is how the platform rebuilds instances from that stream.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @file CreateCouponGuideModel.java
 * @brief 创建优惠券Model类
 */
public class CreateCouponGuideModel implements Parcelable {
    /**
     * Android uses this creator to rebuild instances through the Parcel constructor and to
     * allocate typed arrays when unparceling.
     */
    public static final Parcelable.Creator<CreateCouponGuideModel> CREATOR
            = new Parcelable.Creator<CreateCouponGuideModel>() {
        @Override
        public CreateCouponGuideModel createFromParcel(Parcel in) {
            return new CreateCouponGuideModel(in);
        }

        @Override
        public CreateCouponGuideModel[] newArray(int size) {
            return new CreateCouponGuideModel[size];
        }
    };

    public long currentServerTime;
    /**
     * Both creation flags default to true, so a model from the no-arg constructor allows both
     * until told otherwise; the animation flag defaults to false.
     */
    public boolean canCreatePayRewardCoupon = true;
    public boolean canCreateShareRewardCoupon = true;
    public boolean showSlipAnim = false;
    /**
     * The tip strings may stay null, because writeString and readString carry null through the
     * parcel.
     */
    public String forbiddenCreatePayRewardCouponTip;
    public String forbiddenCreateShareRewardCouponTip;

    public CreateCouponGuideModel() {

    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public String getForbiddenCreatePayRewardCouponTip() {
        return forbiddenCreatePayRewardCouponTip;
    }

    public String getForbiddenCreateShareRewardCouponTip() {
        return forbiddenCreateShareRewardCouponTip;
    }

    public boolean isCanCreatePayRewardCoupon() {
        return canCreatePayRewardCoupon;
    }

    public boolean isCanCreateShareRewardCoupon() {
        return canCreateShareRewardCoupon;
    }

    public boolean isShowSlipAnim() {
        return showSlipAnim;
    }

    public void setCanCreatePayRewardCoupon(boolean canCreatePayRewardCoupon) {
        this.canCreatePayRewardCoupon = canCreatePayRewardCoupon;
    }

    public void setCanCreateShareRewardCoupon(boolean canCreateShareRewardCoupon) {
        this.canCreateShareRewardCoupon = canCreateShareRewardCoupon;
    }

    public void setCurrentServerTime(long currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public void setForbiddenCreatePayRewardCouponTip(String forbiddenCreatePayRewardCouponTip) {
        this.forbiddenCreatePayRewardCouponTip = forbiddenCreatePayRewardCouponTip;
    }

    public void setForbiddenCreateShareRewardCouponTip(String forbiddenCreateShareRewardCouponTip) {
        this.forbiddenCreateShareRewardCouponTip = forbiddenCreateShareRewardCouponTip;
    }

    public void setShowSlipAnim(boolean showSlipAnim) {
        this.showSlipAnim = showSlipAnim;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the long, then three booleans as single bytes of 1 or 0, then the two tips.
        // The Parcel constructor reads in exactly this order, so reordering either side would
        // scramble the fields.
        dest.writeLong(this.currentServerTime);
        dest.writeByte(canCreatePayRewardCoupon ? (byte)1 : (byte)0);
        dest.writeByte(canCreateShareRewardCoupon ? (byte)1 : (byte)0);
        dest.writeByte(showSlipAnim ? (byte)1 : (byte)0);
        dest.writeString(forbiddenCreatePayRewardCouponTip);
        dest.writeString(forbiddenCreateShareRewardCouponTip);
    }

    public CreateCouponGuideModel(Parcel in) {
        this.currentServerTime = in.readLong();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.canCreatePayRewardCoupon = in.readByte() != 0;
        this.canCreateShareRewardCoupon = in.readByte() != 0;
        this.showSlipAnim = in.readByte() != 0;
        this.forbiddenCreatePayRewardCouponTip = in.readString();
        this.forbiddenCreateShareRewardCouponTip = in.readString();
    }
}
