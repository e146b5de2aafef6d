/*
 * Carries three developer-debugging flags across Binder as one Parcelable. Each boolean is encoded
 * as an int, in a fixed order that writeToParcel, readFromParcel and CREATOR must all share.
 * ISystemModule fills one as the out-value of getDebugInfo.
 */
package titan.android.systemfunction.os;

import android.os.Parcel;
import android.os.Parcelable;

public class DebugInfo implements Parcelable {
    public boolean isDeveloperMode;
    public boolean isUSBDebugMode;
    public boolean isADBEnabled;

    /**
     * Refills an existing instance, which is how the proxy fills the caller's object in place.
     * Only the int 1 reads as true, so any other value, including other nonzero ones, reads as
     * false.
     */
    public void readFromParcel(Parcel source) {
        isDeveloperMode = source.readInt() == 1;
        isUSBDebugMode = source.readInt() == 1;
        isADBEnabled = source.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isDeveloperMode ? 1 : 0);
        dest.writeInt(isUSBDebugMode ? 1 : 0);
        dest.writeInt(isADBEnabled ? 1 : 0);
    }

    public static final Parcelable.Creator<DebugInfo> CREATOR = new Parcelable.Creator<DebugInfo>() {
        @Override
        public DebugInfo createFromParcel(Parcel source) {
            DebugInfo debugInfo = new DebugInfo();
            debugInfo.isDeveloperMode = source.readInt() == 1;
            debugInfo.isUSBDebugMode = source.readInt() == 1;
            debugInfo.isADBEnabled = source.readInt() == 1;
            return debugInfo;
        }

        @Override
        public DebugInfo[] newArray(int size) {
            return new DebugInfo[size];
        }
    };
}
