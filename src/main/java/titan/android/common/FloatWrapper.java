/*
 * Carries one mutable float through an Android Parcel with writeFloat and readFloat.
 * readFromParcel refills an existing instance, while CREATOR builds a new one.
 */
package titan.android.common;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatWrapper implements Parcelable
{
    public float value;

    public FloatWrapper()
    {
    	value = 0f;
    }

    /**
     * The long is converted to float, which keeps about 24 bits of precision, so 16777217 is
     * stored as 16777216.
     */
    public FloatWrapper(long value)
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
        value = source.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeFloat(value);
    }

    public static final Parcelable.Creator<FloatWrapper> CREATOR = new Parcelable.Creator<FloatWrapper>()
    {
        @Override
        public FloatWrapper[] newArray(int size)
        {
            return new FloatWrapper[size];
        }
        
        @Override
        public FloatWrapper createFromParcel(Parcel source)
        {
            FloatWrapper obj = new FloatWrapper();
            obj.value = source.readFloat();
            return obj;
        }
    };
}
