/*
 * Describes one running process by pid and name, and moves it across binder calls as a Parcelable,
 * with CREATOR rebuilding each instance through the Parcel constructor.
 */
package com.brirara.apiservice.aidl.system.process;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A process running on the terminal: its id and name.
 */
public class RunningProcessInfo implements Parcelable {
    public int pid;
    public String processName;

    public RunningProcessInfo() {
    }

    public RunningProcessInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads the pid int before the name string, in the order writeToParcel writes them; any field
     * that is added must go in the same place on both sides.
     */
    public void readFromParcel(Parcel in) {
        pid = in.readInt();
        processName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeString(processName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RunningProcessInfo> CREATOR = new Creator<RunningProcessInfo>() {
        @Override
        public RunningProcessInfo createFromParcel(Parcel in) {
            return new RunningProcessInfo(in);
        }

        @Override
        public RunningProcessInfo[] newArray(int size) {
            return new RunningProcessInfo[size];
        }
    };
}
