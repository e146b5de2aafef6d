/*
 * Describes one partition as four strings (partition, mount point, file-system type, permission)
 * and moves it across Binder. ISystemModule sends a list of these with writeTypedList and rebuilds
 * it through CREATOR.
 */
package titan.android.systemfunction.os;

import android.os.Parcel;
import android.os.Parcelable;

public class PartitionInfo implements Parcelable {
    public String partition;
    public String mountPoint;

    public String fileSystemType;

    public String permission;

    public void readFromParcel(Parcel source) {
        partition = source.readString();
        mountPoint = source.readString();
        fileSystemType = source.readString();
        permission = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match readFromParcel and CREATOR, since the strings carry no field tags.
     * Null fields are allowed, because Parcel writes and reads back null strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partition);
        dest.writeString(mountPoint);
        dest.writeString(fileSystemType);
        dest.writeString(permission);
    }

    public static final Creator<PartitionInfo> CREATOR = new Creator<PartitionInfo>() {
        @Override
        public PartitionInfo createFromParcel(Parcel source) {
            PartitionInfo partitionInfo = new PartitionInfo();
            partitionInfo.partition = source.readString();
            partitionInfo.mountPoint = source.readString();
            partitionInfo.fileSystemType = source.readString();
            partitionInfo.permission = source.readString();
            return partitionInfo;
        }

        @Override
        public PartitionInfo[] newArray(int size) {
            return new PartitionInfo[size];
        }
    };
}
