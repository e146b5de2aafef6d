/*
 * Carries one package's storage figures (code, data and cache byte counts) across Binder as a
 * Parcelable. The creator builds an empty instance and fills it through readFromParcel, so the
 * field order is kept in one place.
 */
package titan.android.systemfunction.application;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Storage used by one installed package, in bytes.
 */
public class AppSizeInfo implements Parcelable {
    /**
     * Parcel.writeString accepts null and readString gives null back, so a null package name
     * survives the round trip.
     */
    public String packageName;
    public long codeSize;
    public long dataSize;
    public long cacheSize;

    /**
     * Same order as writeToParcel: package name, code, data, cache.
     */
    public void readFromParcel(Parcel source) {
        packageName = source.readString();
        codeSize = source.readLong();
        dataSize = source.readLong();
        cacheSize = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeLong(codeSize);
        dest.writeLong(dataSize);
        dest.writeLong(cacheSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppSizeInfo> CREATOR = new Creator<AppSizeInfo>() {
        @Override
        public AppSizeInfo createFromParcel(Parcel source) {
            // The public fields start at their defaults, and readFromParcel overwrites every one
            // of them.
            AppSizeInfo info = new AppSizeInfo();
            info.readFromParcel(source);
            return info;
        }

        @Override
        public AppSizeInfo[] newArray(int size) {
            return new AppSizeInfo[size];
        }
    };
}
