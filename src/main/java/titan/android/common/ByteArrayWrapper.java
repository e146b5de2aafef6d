/*
 * Carries a byte array and a separate length through an Android Parcel. writeToParcel writes len,
 * then the array, which Parcel.writeByteArray prefixes with its own length or a null marker.
 * readFromParcel and CREATOR read both parts back, filling a new array of len bytes when len is
 * positive.
 */
package titan.android.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteArrayWrapper implements Parcelable
{
    /**
     * A positive len must equal data.length, because Parcel.readByteArray fails when the array it
     * fills differs in size from the recorded length.
     */
    public int len;
    public byte[] data;

    public ByteArrayWrapper()
    {
    	len = 0;
        data = null;
    }

    public ByteArrayWrapper(byte[] data)
    {
    	// A null array gives len 0, so it is read back through createByteArray and stays null.
    	len = data == null ? 0 : data.length;
        this.data = data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void readFromParcel(Parcel source)
    {
    	len = source.readInt();
    	// Only a positive length allocates and fills a new array. For zero or a negative length,
    	// data is taken from the parcel as written (an empty array or null).
    	if (len > 0)
    	{
    		data = new byte[len];
            source.readByteArray(data);
    	}
    	else
    	{
    		data = source.createByteArray();
    	}
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    	dest.writeInt(len);
        dest.writeByteArray(data);
    }

    public static final Parcelable.Creator<ByteArrayWrapper> CREATOR = new Parcelable.Creator<ByteArrayWrapper>()
    {
        @Override
        public ByteArrayWrapper[] newArray(int size)
        {
            return new ByteArrayWrapper[size];
        }
        
        @Override
        public ByteArrayWrapper createFromParcel(Parcel source)
        {
            ByteArrayWrapper obj = new ByteArrayWrapper();
            obj.len = source.readInt();
        	if (obj.len > 0)
        	{
        		obj.data = new byte[obj.len];
                source.readByteArray(obj.data);
        	}
        	else
        	{
        		obj.data = source.createByteArray();
        	}
            return obj;
        }
    };
}
