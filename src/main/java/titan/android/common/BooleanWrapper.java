/*
 * Carries one mutable boolean through an Android Parcel, stored as an int of 1 or 0.
 * readFromParcel refills an existing instance, and CREATOR builds a new one, both reading the
 * layout writeToParcel produces.
 */
package titan.android.common;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanWrapper implements Parcelable
{
    public boolean value;

    public BooleanWrapper()
    {
        value = false;
    }

    public BooleanWrapper(boolean value)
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
        // Any int other than 1 reads as false, so a parcel holding 2 yields false.
        value = source.readInt() == 1 ? true : false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(value ? 1 : 0);
    }

    public static final Parcelable.Creator<BooleanWrapper> CREATOR = new Parcelable.Creator<BooleanWrapper>()
    {
        @Override
        public BooleanWrapper[] newArray(int size)
        {
            return new BooleanWrapper[size];
        }
        
        @Override
        public BooleanWrapper createFromParcel(Parcel source)
        {
            BooleanWrapper bw = new BooleanWrapper();
            bw.value = source.readInt() == 1 ? true : false;
            return bw;
        }
    };
}
