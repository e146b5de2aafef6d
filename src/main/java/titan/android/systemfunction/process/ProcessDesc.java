/*
 * Carries one process entry across Binder as five ints followed by four strings. CREATOR,
 * readFromParcel and writeToParcel each handle the fields in that one fixed order and must stay in
 * step, or every later field is misread.
 */
package titan.android.systemfunction.process;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 进程信息实体：包括uid pid ppid VSIZE RSS WCHAN PC S NAME
 */
public class ProcessDesc implements Parcelable {
    public int uid;
    public int pid;
    public int ppid;
    public int vsize;
    public int rss;
    public String wchan;
    public String pc;
    public String s;
    public String processName;


    public static final Creator<ProcessDesc> CREATOR = new Creator<ProcessDesc>() {
        @Override
        public ProcessDesc createFromParcel(Parcel source) {
            // Builds a fresh instance, reading the fields in the exact order writeToParcel writes
            // them.
            ProcessDesc desc = new ProcessDesc();
            desc.uid = source.readInt();
            desc.pid = source.readInt();
            desc.ppid = source.readInt();
            desc.vsize = source.readInt();
            desc.rss = source.readInt();
            // The strings begin only after all five ints have been read.
            desc.wchan = source.readString();
            desc.pc = source.readString();
            desc.s = source.readString();
            desc.processName = source.readString();
            return desc;
        }

        @Override
        public ProcessDesc[] newArray(int size) {
            return new ProcessDesc[size];
        }
    };

    /**
     * Refills an existing instance in place, using the same order as CREATOR.
     */
    public void readFromParcel(Parcel source) {
        uid = source.readInt();
        pid = source.readInt();
        ppid = source.readInt();
        vsize = source.readInt();
        rss = source.readInt();
        wchan = source.readString();
        pc = source.readString();
        s = source.readString();
        processName = source.readString();
    }

    @Override
    public int describeContents() {
        // Returns zero because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the wire layout that both readers depend on.
        dest.writeInt(uid);
        dest.writeInt(pid);
        dest.writeInt(ppid);
        dest.writeInt(vsize);
        dest.writeInt(rss);
        dest.writeString(wchan);
        dest.writeString(pc);
        dest.writeString(s);
        dest.writeString(processName);
    }
}
