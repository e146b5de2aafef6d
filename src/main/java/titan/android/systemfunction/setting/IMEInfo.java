/*
 * Describes one input method as a Parcelable: identity strings, a subtype count, an enabled flag,
 * a label and the subtype display names. writeToParcel, readFromParcel and
 * CREATOR.createFromParcel all walk the same sequence of twelve fields, so any change to the
 * layout must be made in all three places.
 */
package titan.android.systemfunction.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/*****************************************************************
 * 此类是IME输入法信息
 ******************************************************************/
public class IMEInfo implements Parcelable {
    public String id;
    public String packageName;
    public String serviceName;
    public String className;
    public String settingsActivity;
    public String shortClassName;
    public String permission;
    public int subtypeCount;
    public boolean isEnabled;
    public String label;
    /* 注意：此字段已废弃,请使用subtypeDisplayNames */
    @Deprecated
    public String subtypeDisplayName;
    /**
     * Initialised to an empty list so that readStringList in both readers always has a non-null
     * list to fill.
     */
    public List<String> subtypeDisplayNames = new ArrayList<String>();

    /**
     * Fills an existing instance in place, using the same field order as createFromParcel.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        packageName = source.readString();
        serviceName = source.readString();
        className = source.readString();
        settingsActivity = source.readString();
        shortClassName = source.readString();
        permission = source.readString();
        subtypeCount = source.readInt();
        // The flag travels as an int, and only exactly 1 reads back as true. Any other value, such
        // as 2, becomes false.
        isEnabled = source.readInt() == 1 ? true : false;
        label = source.readString();
        // The deprecated single name is still read and written so that the list after it stays
        // aligned in the parcel.
        subtypeDisplayName = source.readString();
        source.readStringList(subtypeDisplayNames);
    }

    @Override
    public void writeToParcel(Parcel target, int flags) {
        target.writeString(id);
        target.writeString(packageName);
        target.writeString(serviceName);
        target.writeString(className);
        target.writeString(settingsActivity);
        target.writeString(shortClassName);
        target.writeString(permission);
        target.writeInt(subtypeCount);
        // true is written as 1 and false as 0, which matches the "== 1" test on the read side.
        target.writeInt(isEnabled ? 1 : 0);
        target.writeString(label);
        target.writeString(subtypeDisplayName);
        target.writeStringList(subtypeDisplayNames);
    }

    public static final Parcelable.Creator<IMEInfo> CREATOR = new Parcelable.Creator<IMEInfo>() {
        @Override
        public IMEInfo createFromParcel(Parcel source) {
            // Builds a fresh instance, so its subtypeDisplayNames list is empty before the
            // parcel's list is read into it.
            IMEInfo info = new IMEInfo();
            info.id = source.readString();
            info.packageName = source.readString();
            info.serviceName = source.readString();
            info.className = source.readString();
            info.settingsActivity = source.readString();
            info.shortClassName = source.readString();
            info.permission = source.readString();
            info.subtypeCount = source.readInt();
            info.isEnabled = source.readInt() == 1 ? true : false;
            info.label = source.readString();
            info.subtypeDisplayName = source.readString();
            // Reads the list last, matching writeStringList as the final write in writeToParcel.
            source.readStringList(info.subtypeDisplayNames);
            return info;
        }

        @Override
        public IMEInfo[] newArray(int size) {
            return new IMEInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
