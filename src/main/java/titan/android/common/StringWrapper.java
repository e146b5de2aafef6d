/*
 * Carries one mutable, possibly null String through an Android Parcel. readFromParcel refills an
 * existing instance and CREATOR builds a new one, both reading the single string that
 * writeToParcel writes.
 */
package titan.android.common;

import android.os.Parcel;
import android.os.Parcelable;

public class StringWrapper implements Parcelable
{
    public String value;

    public StringWrapper()
    {
        value = null;
    }

    public StringWrapper(String value)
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
        value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeString records null apart from an empty string, so a null value reads back as null
        // in both read paths.
        dest.writeString(value);
    }

    public static final Parcelable.Creator<StringWrapper> CREATOR = new Parcelable.Creator<StringWrapper>()
    {
        @Override
        public StringWrapper[] newArray(int size)
        {
            return new StringWrapper[size];
        }
        
        @Override
        public StringWrapper createFromParcel(Parcel source)
        {
            StringWrapper sw = new StringWrapper();
            sw.value = source.readString();
            return sw;
        }
    };
}
