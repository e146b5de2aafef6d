/*
 * Holds eight coupon template values as strings and passes them between Android components as a
 * Parcelable. writeToParcel writes the fields in one fixed order, and the Parcel constructor reads
 * them back in that same order. That order is the only thing that ties each value to its field.
 * CREATOR is what Parcel-based APIs use to rebuild an instance.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The values of a coupon template, as texts for the coupon form. Money texts are in the currency
 * unit, not in cents.
 */
public class CouponTemplateModel implements Parcelable {
    private String budgetAll;
    private String couponCount;
    private String effectTime;
    private String getCondition;
    private String maxMoney;
    private String minMoney;
    private String useCondition;
    private String validDay;

    public CouponTemplateModel() {
    }

    /**
     * The reads must follow the exact order of writeToParcel; a new field has to go into the same
     * position in both, or values shift into the wrong fields.
     */
    protected CouponTemplateModel(Parcel in) {
        budgetAll = in.readString();
        couponCount = in.readString();
        effectTime = in.readString();
        getCondition = in.readString();
        maxMoney = in.readString();
        minMoney = in.readString();
        useCondition = in.readString();
        validDay = in.readString();
    }

    public String getBudgetAll() {
        return budgetAll;
    }

    public void setBudgetAll(String budgetAll) {
        this.budgetAll = budgetAll;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public String getGetCondition() {
        return getCondition;
    }

    public void setGetCondition(String getCondition) {
        this.getCondition = getCondition;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same order as the Parcel constructor; writeString also carries null fields through
        // as null.
        dest.writeString(budgetAll);
        dest.writeString(couponCount);
        dest.writeString(effectTime);
        dest.writeString(getCondition);
        dest.writeString(maxMoney);
        dest.writeString(minMoney);
        dest.writeString(useCondition);
        dest.writeString(validDay);
    }

    /**
     * Android looks the creator up by this exact public static field name, CREATOR.
     */
    public static final Creator<CouponTemplateModel> CREATOR = new Creator<CouponTemplateModel>() {
        @Override
        public CouponTemplateModel createFromParcel(Parcel in) {
            return new CouponTemplateModel(in);
        }

        @Override
        public CouponTemplateModel[] newArray(int size) {
            return new CouponTemplateModel[size];
        }
    };
}
