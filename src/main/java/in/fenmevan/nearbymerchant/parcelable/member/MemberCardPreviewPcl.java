/*
 * Parcelable holder for a member card preview, so it can be passed between Android components. It
 * carries a spend condition, a points type, a present name and money, and a set of day counts and
 * timestamps. writeToParcel and the Parcel constructor move the ten fields in one fixed order,
 * with the boolean sent as an int. The fields are public and also have getters and setters, so
 * both routes change the same values.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCardPreviewPcl implements Parcelable {

    /**
     * No constructor sets this; it comes from setServerTime or a parcel and is 0 otherwise.
     */
    public long serverTime;

    public int getConditionMoney() {
        return conditionMoney;
    }

    public void setConditionMoney(int conditionMoney) {
        this.conditionMoney = conditionMoney;
    }

    public int conditionMoney;
    public int pointsType;

    public void setPointsType(int pointsType) {
        this.pointsType = pointsType;
    }

    public int getPointsType() {
        return pointsType;
    }

    public String presentsName;
    public float presentMoney;
    public long endTime;
    public long startDaysLimit;
    public long maxActivityDays;
    public long startTime;
    /**
     * Like serverTime, set only by its setter or a parcel; it is false after either value
     * constructor.
     */
    public boolean payOnceGatherMorePoints;


    public boolean isPayOnceGatherMorePoints() {
        return payOnceGatherMorePoints;
    }

    public void setPayOnceGatherMorePoints(boolean payOnceGatherMorePoints) {
        this.payOnceGatherMorePoints = payOnceGatherMorePoints;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getMaxActivityDays() {
        return maxActivityDays;
    }

    public void setMaxActivityDays(long maxActivityDays) {
        this.maxActivityDays = maxActivityDays;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartDaysLimit() {
        return startDaysLimit;
    }

    public void setStartDaysLimit(long startDaysLimit) {
        this.startDaysLimit = startDaysLimit;
    }

    public String getPresentsName() {
        return presentsName;
    }

    public void setPresentsName(String presentsName) {
        this.presentsName = presentsName;
    }

    public float getPresentMoney() {
        return presentMoney;
    }

    public void setPresentMoney(float presentMoney) {
        this.presentMoney = presentMoney;
    }

    /**
     * Leaves startDaysLimit, startTime and serverTime at 0 and the flag false. Its parameter
     * order, with endTime before presentMoney, differs from the parcel order.
     */
    public MemberCardPreviewPcl(int conditionMoney, int pointsType, String presentsName, long endTime, float presentMoney, long maxActivityDays) {
        this.conditionMoney = conditionMoney;
        this.pointsType = pointsType;
        this.presentsName = presentsName;
        this.endTime = endTime;
        this.presentMoney = presentMoney;
        this.maxActivityDays = maxActivityDays;
    }

    /**
     * Adds startDaysLimit and startTime to the shorter form; serverTime and the flag still keep
     * their defaults.
     */
    public MemberCardPreviewPcl(int conditionMoney, int pointsType, String presentsName, long endTime, float presentMoney, long startDaysLimit, long maxActivityDays, long startTime) {
        this.conditionMoney = conditionMoney;
        this.pointsType = pointsType;
        this.presentsName = presentsName;
        this.endTime = endTime;
        this.presentMoney = presentMoney;
        this.startDaysLimit = startDaysLimit;
        this.maxActivityDays = maxActivityDays;
        this.startTime = startTime;
    }


    public MemberCardPreviewPcl() {
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel through the Parcel constructor and
     * to size arrays of them.
     */
    public static final Creator<MemberCardPreviewPcl> CREATOR = new Creator<MemberCardPreviewPcl>() {
        @Override
        public MemberCardPreviewPcl createFromParcel(Parcel in) {
            return new MemberCardPreviewPcl(in);
        }

        @Override
        public MemberCardPreviewPcl[] newArray(int size) {
            return new MemberCardPreviewPcl[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field by field;
     * moving or adding a field on only one side shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(conditionMoney);
        parcel.writeInt(pointsType);
        parcel.writeString(presentsName);
        parcel.writeFloat(presentMoney);
        parcel.writeLong(endTime);
        parcel.writeLong(maxActivityDays);
        parcel.writeLong(startTime);
        parcel.writeLong(serverTime);
        // The flag is written as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(isPayOnceGatherMorePoints()?1:0);
        parcel.writeLong(startDaysLimit);
    }

    /**
     * Reads the fields in exactly writeToParcel's order; presentsName comes back null if null was
     * written.
     */
    public MemberCardPreviewPcl(Parcel in) {
        conditionMoney = in.readInt();
        pointsType = in.readInt();
        presentsName = in.readString();
        presentMoney = in.readFloat();
        endTime = in.readLong();
        maxActivityDays = in.readLong();
        startTime = in.readLong();
        serverTime = in.readLong();
        payOnceGatherMorePoints = in.readInt() == 1;
        startDaysLimit = in.readLong();
    }
}
