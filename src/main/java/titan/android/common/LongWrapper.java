/*
 * Carries one mutable long through an Android Parcel with writeLong and readLong. readFromParcel
 * refills an existing instance and CREATOR builds a fresh one; both must match the layout
 * writeToParcel produces.
 */
package titan.android.common;

import android.os.Parcel;
import android.os.Parcelable;

public class LongWrapper implements Parcelable
{
    /**
     * Holds the full 64 bits, so no range is lost in transit.
     */
    public long value;

    public LongWrapper()
    {
        value = 0;
    }

    public LongWrapper(long value)
    {
        super();
        this.value = value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void readFromParcel(Parcel source)
    {
        value = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(value);
    }

    public static final Parcelable.Creator<LongWrapper> CREATOR = new Parcelable.Creator<LongWrapper>()
    {
        @Override
        public LongWrapper[] newArray(int size)
        {
            return new LongWrapper[size];
        }
        
        @Override
        public LongWrapper createFromParcel(Parcel source)
        {
            LongWrapper obj = new LongWrapper();
            obj.value = source.readLong();
            return obj;
        }
    };
}
