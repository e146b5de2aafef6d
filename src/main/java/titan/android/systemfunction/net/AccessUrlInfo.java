/*
 * Parcelable pair of a URL and its access count, returned as list entries by INetworkManager's
 * history call. Fields are written as string then long, and both readFromParcel and CREATOR read
 * them back in that same order.
 */
package titan.android.systemfunction.net;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessUrlInfo implements Parcelable {
    public String url;
    public long accessCount;

    @Override
    public int describeContents()
    {
        return 0;
    }
    public void readFromParcel(Parcel in) {
        this.url = in.readString();
        this.accessCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.url);
        dest.writeLong(this.accessCount);
    }
    /**
     * CREATOR builds a new instance instead of calling readFromParcel, so a field added to one
     * read path must also be added to the other.
     */
    public static final Creator<AccessUrlInfo> CREATOR = new Creator<AccessUrlInfo>() {
        @Override
        public AccessUrlInfo createFromParcel(Parcel source){
            AccessUrlInfo response = new AccessUrlInfo();
            response.url = source.readString();
            response.accessCount = source.readLong();
            return response;
        }
        @Override
        public AccessUrlInfo[] newArray(int size)
        {
            return new AccessUrlInfo[size];
        }
    };
}
