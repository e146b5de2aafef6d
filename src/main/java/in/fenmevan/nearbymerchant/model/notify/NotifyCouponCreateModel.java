/*
 * Carries the parameters for creating a coupon notification: member count, coupon amount, usage
 * threshold, notify time and validity days. It can pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair, with the constructor reading
 * fields back in exactly the order they are written. CREATOR exposes that constructor to the
 * framework.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyCouponCreateModel implements Parcelable
{
    public long memberCount; //通知人数
    public int couponMoney; //面额
    public int useMoney; //使用门槛
    public String notifyTime; //通知时间
    public int validateDays; //有效期天数

    public NotifyCouponCreateModel(long memberCount, int couponMoney, int useMoney, String notifyTime, int validateDays)
    {
        this.memberCount = memberCount;
        this.couponMoney = couponMoney;
        this.useMoney = useMoney;
        this.notifyTime = notifyTime;
        this.validateDays = validateDays;
    }

    public int getCouponMoney()
    {
        return couponMoney;
    }

    public long getMemberCount()
    {
        return memberCount;
    }

    public String getNotifyTime()
    {
        return notifyTime;
    }

    public int getUseMoney()
    {
        return useMoney;
    }

    public int getValidateDays()
    {
        return validateDays;
    }

    public void setCouponMoney(int couponMoney)
    {
        this.couponMoney = couponMoney;
    }

    public void setMemberCount(long memberCount)
    {
        this.memberCount = memberCount;
    }

    public void setNotifyTime(String notifyTime)
    {
        this.notifyTime = notifyTime;
    }

    public void setUseMoney(int useMoney)
    {
        this.useMoney = useMoney;
    }

    public void setValidateDays(int validateDays)
    {
        this.validateDays = validateDays;
    }

    /**
     * Debug text listing all five fields, with notifyTime in quotes.
     */
    @Override
    public String toString()
    {
        return "NotifyCouponCreateModel{" +
                "memberCount=" + memberCount +
                ", couponMoney=" + couponMoney +
                ", useMoney=" + useMoney +
                ", notifyTime='" + notifyTime + '\'' +
                ", validateDays=" + validateDays +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order long, int, int, String, int must match the reads in the Parcel constructor.
     * Reordering either side shifts values into the wrong fields, for example couponMoney read
     * back as useMoney.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.memberCount);
        dest.writeInt(this.couponMoney);
        dest.writeInt(this.useMoney);
        dest.writeString(this.notifyTime);
        dest.writeInt(this.validateDays);
    }

    /**
     * notifyTime comes back null if it was null when written.
     */
    public NotifyCouponCreateModel(Parcel in)
    {
        this.memberCount = in.readLong();
        this.couponMoney = in.readInt();
        this.useMoney = in.readInt();
        this.notifyTime = in.readString();
        this.validateDays = in.readInt();
    }

    /**
     * The framework looks up this static CREATOR field to rebuild instances. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<NotifyCouponCreateModel> CREATOR = new Creator<NotifyCouponCreateModel>()
    {
        @Override
        public NotifyCouponCreateModel createFromParcel(Parcel source)
        {
            return new NotifyCouponCreateModel(source);
        }

        @Override
        public NotifyCouponCreateModel[] newArray(int size)
        {
            return new NotifyCouponCreateModel[size];
        }
    };
}
