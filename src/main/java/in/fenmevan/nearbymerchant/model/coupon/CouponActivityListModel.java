/*
 * Display model for a list of coupon activities, extending BaseModel. It holds the list itself
 * plus aggregate counts and a system timestamp, all set and read through plain accessors with no
 * checks or derived values.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public class CouponActivityListModel extends BaseModel {
    public long currentSystemTime; //当前系统时间

    public int totalCouponCount;          //历史总计活动数
    public int currentShareCouponCount;   //当前分享领取券活动数
    public int currentPayCouponCount;     //当前支付券活动数
    /**
     * The setter stores the caller's list reference as given; the model neither copies it nor
     * replaces null with an empty list.
     */
    public List<CouponModel> couponViewModelList;

    public void setCouponViewModelList(List<CouponModel> couponViewModelList) {
        this.couponViewModelList = couponViewModelList;
    }

    public void setCurrentPayCouponCount(int currentPayCouponCount) {
        this.currentPayCouponCount = currentPayCouponCount;
    }

    public void setCurrentShareCouponCount(int currentShareCouponCount) {
        this.currentShareCouponCount = currentShareCouponCount;
    }

    public void setCurrentSystemTime(long currentSystemTime) {
        this.currentSystemTime = currentSystemTime;
    }

    public void setTotalCouponCount(int totalCouponCount) {
        this.totalCouponCount = totalCouponCount;
    }

    public List<CouponModel> getCouponViewModelList() {
        return couponViewModelList;
    }

    public int getCurrentPayCouponCount() {
        return currentPayCouponCount;
    }

    public int getCurrentShareCouponCount() {
        return currentShareCouponCount;
    }

    public long getCurrentSystemTime() {
        return currentSystemTime;
    }

    public int getTotalCouponCount() {
        return totalCouponCount;
    }
}
