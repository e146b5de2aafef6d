/*
 * Describes one storage volume and its disk in detail, and is sent across Binder as a Parcelable.
 * It is the element type of the list that IStorageModule's getStorageExtendVolumeInfos fills.
 * writeToParcel writes seventeen fields, and both CREATOR.createFromParcel and readFromParcel read
 * them back in the same order, so the three must be changed together.
 */
package titan.android.systemfunction.storage;

import android.os.Parcel;
import android.os.Parcelable;

public class StorageExtendVolumeInfo implements Parcelable {
    public String id;
    public String path;
    public String interPath;
    public String fsLabel;
    public String fsType;
    public String fsUuid;
    public int state;
    public int type;
    public int moutFlags;
    public String diskId;
    public int diskFlag;
    public String diskLabel;
    public long diskSize;
    public int diskVolumeCount;
    public boolean isSd;
    public boolean isUsb;
    public String diskDesc;

    /**
     * The IStorageModule proxy's readTypedList uses this factory to build each list element from
     * the reply.
     */
    public static final Creator<StorageExtendVolumeInfo> CREATOR = new Creator<StorageExtendVolumeInfo>() {
        @Override
        public StorageExtendVolumeInfo createFromParcel(Parcel source) {
            StorageExtendVolumeInfo info = new StorageExtendVolumeInfo();
            info.id = source.readString();
            info.path = source.readString();
            info.interPath = source.readString();
            info.fsLabel = source.readString();
            info.fsType = source.readString();
            info.fsUuid = source.readString();
            info.state = source.readInt();
            info.type = source.readInt();
            info.moutFlags = source.readInt();
            info.diskId = source.readString();
            info.diskFlag = source.readInt();
            info.diskLabel = source.readString();
            // diskSize is a long and takes eight bytes; reading it with any other width would
            // shift every field that follows.
            info.diskSize = source.readLong();
            info.diskVolumeCount = source.readInt();
            // Only an exact 1 reads as true. writeToParcel emits 1 or 0, so values written by this
            // class always round-trip.
            info.isSd = source.readInt() == 1;
            info.isUsb = source.readInt() == 1;
            info.diskDesc = source.readString();
            return info;
        }

        @Override
        public StorageExtendVolumeInfo[] newArray(int size) {
            return new StorageExtendVolumeInfo[size];
        }
    };

    public StorageExtendVolumeInfo(){}

    /**
     * Refills the fields of this existing object, in the same order as writeToParcel, instead of
     * creating a new instance as CREATOR does.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        path = source.readString();
        interPath = source.readString();
        fsLabel = source.readString();
        fsType = source.readString();
        fsUuid = source.readString();
        state = source.readInt();
        type = source.readInt();
        moutFlags = source.readInt();
        diskId = source.readString();
        diskFlag = source.readInt();
        diskLabel = source.readString();
        diskSize = source.readLong();
        diskVolumeCount = source.readInt();
        isSd = source.readInt() == 1;
        isUsb = source.readInt() == 1;
        diskDesc = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(interPath);
        dest.writeString(fsLabel);
        dest.writeString(fsType);
        dest.writeString(fsUuid);
        dest.writeInt(state);
        dest.writeInt(type);
        dest.writeInt(moutFlags);
        dest.writeString(diskId);
        dest.writeInt(diskFlag);
        dest.writeString(diskLabel);
        dest.writeLong(diskSize);
        dest.writeInt(diskVolumeCount);
        dest.writeInt(isSd ? 1 : 0);
        dest.writeInt(isUsb ? 1 : 0);
        dest.writeString(diskDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
