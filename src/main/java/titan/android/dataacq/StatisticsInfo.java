package titan.android.dataacq;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One collected value, named by its tag and factor number. The value is text; the requests parse
 * it into their own types.
 */
public class StatisticsInfo implements Parcelable {
    public int tagNo;
    public int factorNo;
    public String value;

    public StatisticsInfo() {
    }

    public StatisticsInfo(int tagNo, int factorNo, String value) {
        this.tagNo = tagNo;
        this.factorNo = factorNo;
        this.value = value;
    }

    /**
     * Same order as writeToParcel: tag, factor, value.
     */
    public void readFromParcel(Parcel source) {
        tagNo = source.readInt();
        factorNo = source.readInt();
        value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tagNo);
        dest.writeInt(factorNo);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatisticsInfo> CREATOR = new Creator<StatisticsInfo>() {
        @Override
        public StatisticsInfo createFromParcel(Parcel source) {
            StatisticsInfo info = new StatisticsInfo();
            info.readFromParcel(source);
            return info;
        }

        @Override
        public StatisticsInfo[] newArray(int size) {
            return new StatisticsInfo[size];
        }
    };
}
