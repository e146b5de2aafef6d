/*
 * Carries one mutable int through an Android Parcel as a single writeInt. readFromParcel refills
 * an existing instance in place, as generated AIDL code does for out and inout parameters, and
 * CREATOR builds a new one.
 */
package titan.android.common;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegerWrapper implements Parcelable
{
    public int value;

    public IntegerWrapper()
    {
        value = 0;
    }

    public IntegerWrapper(int value)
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
        // Must read exactly the one int that writeToParcel writes, or later values in the same
        // parcel shift.
        value = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(value);
    }

    public static final Parcelable.Creator<IntegerWrapper> CREATOR = new Parcelable.Creator<IntegerWrapper>()
    {
        @Override
        public IntegerWrapper[] newArray(int size)
        {
            return new IntegerWrapper[size];
        }
        
        @Override
        public IntegerWrapper createFromParcel(Parcel source)
        {
            IntegerWrapper iw = new IntegerWrapper();
            iw.value = source.readInt();
            return iw;
        }
    };
}
