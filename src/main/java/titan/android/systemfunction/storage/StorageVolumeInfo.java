/*
 * Describes one storage volume briefly, and is sent across Binder as a Parcelable. It is the
 * element type of the list that IStorageModule's getStorageVolumeInfos fills. writeToParcel writes
 * six string fields, and CREATOR and readFromParcel read them back in the same order, so any new
 * field must go into all three at the same position.
 */
package titan.android.systemfunction.storage;

import android.os.Parcel;
import android.os.Parcelable;

public class StorageVolumeInfo implements Parcelable {
    public String id;
    public String fsUuid;
    public String path;
    public String interPath;
    public String diskLabel;
    public String diskDes;

    /**
     * The IStorageModule proxy builds each list element through this factory via readTypedList.
     */
    public static final Creator<StorageVolumeInfo> CREATOR = new Creator<StorageVolumeInfo>() {
        @Override
        public StorageVolumeInfo createFromParcel(Parcel source) {
            StorageVolumeInfo info = new StorageVolumeInfo();
            info.id = source.readString();
            info.fsUuid = source.readString();
            info.path = source.readString();
            info.interPath = source.readString();
            info.diskLabel = source.readString();
            info.diskDes = source.readString();
            return info;
        }

        @Override
        public StorageVolumeInfo[] newArray(int size) {
            return new StorageVolumeInfo[size];
        }
    };

    public StorageVolumeInfo(){}

    /**
     * Refills this existing object in place, in writeToParcel's order, instead of creating a new
     * instance as CREATOR does.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        fsUuid = source.readString();
        path = source.readString();
        interPath = source.readString();
        diskLabel = source.readString();
        diskDes = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fsUuid);
        dest.writeString(path);
        dest.writeString(interPath);
        dest.writeString(diskLabel);
        dest.writeString(diskDes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
