/*
 * Parcelable record of one running process that can cross Binder. CREATOR builds an empty instance
 * and fills it through readFromParcel, so both ways of unparceling share one field order.
 */
package titan.android.systemfunction.process;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One running process: its pid, uid and name.
 */
public class RunningProcessInfo implements Parcelable {
    public int pid;
    public int uid;
    public String processName;

    /**
     * Same order as writeToParcel: pid, uid, name.
     */
    public void readFromParcel(Parcel source) {
        pid = source.readInt();
        uid = source.readInt();
        processName = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeInt(uid);
        dest.writeString(processName);
    }

    @Override
    public int describeContents() {
        // Returns zero because only two ints and a string are written, with no file descriptors.
        return 0;
    }

    public static final Creator<RunningProcessInfo> CREATOR = new Creator<RunningProcessInfo>() {
        @Override
        public RunningProcessInfo createFromParcel(Parcel source) {
            // The default constructor leaves pid and uid at 0 and processName null until
            // readFromParcel runs.
            RunningProcessInfo info = new RunningProcessInfo();
            info.readFromParcel(source);
            return info;
        }

        @Override
        public RunningProcessInfo[] newArray(int size) {
            return new RunningProcessInfo[size];
        }
    };
}
