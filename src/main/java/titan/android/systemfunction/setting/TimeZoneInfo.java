/*
 * Carries a time zone entry as a Parcelable: the id and display name strings followed by two ints,
 * DSTSavings and then rawOffset. The writer and both readers keep this order.
 */
package titan.android.systemfunction.setting;

import android.os.Parcel;
import android.os.Parcelable;

/*****************************************************************
 * 此类是时区设置相关信息
 ******************************************************************/
public class TimeZoneInfo implements Parcelable{

    public String id;
    public String displayName;
    public int DSTSavings;
    public int rawOffset;

    /**
     * Both ints are plain ints with no marker between them, so swapping their order on one side
     * would go unnoticed and give wrong values.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        displayName = source.readString();
        DSTSavings = source.readInt();
        rawOffset = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel target, int flags) {
        target.writeString(id);
        target.writeString(displayName);
        target.writeInt(DSTSavings);
        target.writeInt(rawOffset);
    }

    public static final Parcelable.Creator<TimeZoneInfo> CREATOR = new Parcelable.Creator<TimeZoneInfo>() {
        @Override
        public TimeZoneInfo createFromParcel(Parcel source) {
            // Fills a new instance in the same order as readFromParcel.
            TimeZoneInfo tz = new TimeZoneInfo();
            tz.id = source.readString();
            tz.displayName = source.readString();
            tz.DSTSavings = source.readInt();
            tz.rawOffset = source.readInt();
            return tz;
        }

        @Override
        public TimeZoneInfo[] newArray(int size) {
            return new TimeZoneInfo[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
