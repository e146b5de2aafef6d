/*
 * Parcelable description of a coupon to create. It holds the activity name, validity times, face
 * value, counts and thresholds, plus random-amount bounds and a budget. Fields move through a
 * Parcel in a fixed order that differs from declaration order: the budget, random bounds and type
 * fields go first, then the rest. The Parcel constructor and writeToParcel must keep exactly that
 * order and the same read and write types, or every later field is read from the wrong bytes.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponCreateModel implements Parcelable {

    /**
     * The framework uses this to rebuild instances from a Parcel and to size arrays for typed
     * array transfers, so its name and static visibility must stay as they are.
     */
    public static final Parcelable.Creator<CouponCreateModel> CREATOR = new Parcelable
        .Creator<CouponCreateModel>() {
        public CouponCreateModel createFromParcel(Parcel source) {
            return new CouponCreateModel(source);
        }

        public CouponCreateModel[] newArray(int size) {
            return new CouponCreateModel[size];
        }
    };
    public String activityName;        //活动名称

    public String couponStartTime;     //优惠券开始时间
    public String couponEndTime;       //优惠券结束时间

    /**
     * A float, so the parcel code uses writeFloat and readFloat for it; the threshold amounts
     * below are strings and travel as strings.
     */
    public float couponMoney;         //每张优惠券金额
    public int couponCount;            //优惠券张数
    public int couponDayLimit;         //日限领数量

    public String couponUseConditionMoney; //使用优惠券门槛
    public String couponGetConditionMoney; //领取优惠券门槛

    public String couponEffectTime;    //优惠券领取使用时间
    public String couponEffectType;    //优惠券领取使用类型

    public String couponMoneyType;
    public String couponType;

    /**
     * randomMin and randomMax are kept as unparsed strings. randomBudgetAll is an int and is the
     * first value in the parcel.
     */
    public String randomMin;
    public String randomMax;
    public int randomBudgetAll;

    public CouponCreateModel() {
    }

    public CouponCreateModel(Parcel in) {
        // Reads start with randomBudgetAll as an int, and their order and types mirror
        // writeToParcel exactly, so any change to one needs the same change to the other.
        this.randomBudgetAll = in.readInt();
        this.randomMin = in.readString();
        this.randomMax = in.readString();
        this.couponType = in.readString();
        this.couponMoneyType = in.readString();
        this.activityName = in.readString();
        this.couponStartTime = in.readString();
        this.couponEndTime = in.readString();
        this.couponMoney = in.readFloat();
        this.couponCount = in.readInt();
        this.couponDayLimit = in.readInt();
        this.couponUseConditionMoney = in.readString();
        this.couponGetConditionMoney = in.readString();
        this.couponEffectTime = in.readString();
        this.couponEffectType = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are in the parcelled contents.
        return 0;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getCouponDayLimit() {
        return couponDayLimit;
    }

    public String getCouponEffectTime() {
        return couponEffectTime;
    }

    public String getCouponEffectType() {
        return couponEffectType;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponGetConditionMoney() {
        return couponGetConditionMoney;
    }

    public float getCouponMoney() {
        return couponMoney;
    }

    public String getCouponMoneyType() {
        return couponMoneyType;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponUseConditionMoney() {
        return couponUseConditionMoney;
    }

    public int getRandomBudgetAll() {
        return randomBudgetAll;
    }

    public String getRandomMax() {
        return randomMax;
    }

    public String getRandomMin() {
        return randomMin;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponEffectTime(String couponEffectTime) {
        this.couponEffectTime = couponEffectTime;
    }

    public void setCouponEffectType(String couponEffectType) {
        this.couponEffectType = couponEffectType;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setCouponGetConditionMoney(String couponGetConditionMoney) {
        this.couponGetConditionMoney = couponGetConditionMoney;
    }

    public void setCouponMoney(float couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCouponMoneyType(String couponMoneyType) {
        this.couponMoneyType = couponMoneyType;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponUseConditionMoney(String couponUseConditionMoney) {
        this.couponUseConditionMoney = couponUseConditionMoney;
    }

    /**
     * Writes couponDayLimit, the same field that getCouponDayLimit returns and that travels in the
     * parcel right after couponCount.
     */
    public void setCouponValidDay(int couponDayLimit) {
        this.couponDayLimit = couponDayLimit;
    }

    public void setRandomBudgetAll(int randomBudgetAll) {
        this.randomBudgetAll = randomBudgetAll;
    }

    public void setRandomMax(String randomMax) {
        this.randomMax = randomMax;
    }

    public void setRandomMin(String randomMin) {
        this.randomMin = randomMin;
    }

    @Override
    public String toString() {
        // Leaves out randomMin, randomMax, randomBudgetAll, couponType, couponMoneyType,
        // couponEffectTime and couponEffectType. Values are read through the getters, and numbers
        // are quoted like strings in the output.
        return "CouponCreateViewModel{" +
            "activityName='" + getActivityName() + '\'' +
            ", couponStartTime='" + getCouponStartTime() + '\'' +
            ", couponEndTime='" + getCouponEndTime() + '\'' +
            ", couponMoney='" + getCouponMoney() + '\'' +
            ", couponCount='" + getCouponCount() + '\'' +
            ", couponDayLimit='" + getCouponDayLimit() + '\'' +
            ", couponUseConditionMoney='" + getCouponUseConditionMoney() + '\'' +
            ", couponGetConditionMoney='" + getCouponGetConditionMoney() + '\'' +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field by field, this is the inverse of the Parcel constructor. No nested Parcelable is
        // written, so flags does not change the output.
        dest.writeInt(this.randomBudgetAll);
        dest.writeString(this.randomMin);
        dest.writeString(this.randomMax);
        dest.writeString(this.couponType);
        dest.writeString(this.couponMoneyType);
        dest.writeString(this.activityName);
        dest.writeString(this.couponStartTime);
        dest.writeString(this.couponEndTime);
        dest.writeFloat(this.couponMoney);
        dest.writeInt(this.couponCount);
        dest.writeInt(this.couponDayLimit);
        dest.writeString(this.couponUseConditionMoney);
        dest.writeString(this.couponGetConditionMoney);
        dest.writeString(this.couponEffectTime);
        dest.writeString(this.couponEffectType);
    }
}
