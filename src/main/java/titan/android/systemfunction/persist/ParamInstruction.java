/*
 * Parcelable metadata record for one stored parameter: its name, read/write mode bits, owner, last
 * modifier, modification time string and self-destruct flag. The same six fields are written by
 * writeToParcel and read back either by CREATOR, which builds a new object through the static
 * setters, or by readFromParcel, which fills an existing one. All three must keep the same field
 * order. The is...able methods each decode one bit of rwMode using the flag constants in
 * DataPersistModule.
 */
package titan.android.systemfunction.persist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述某个加密数据的读写信息
 */

public class ParamInstruction implements Parcelable {
    public String paramName;
    public int rwMode;
    public String owner;
    public String lastModifier;
    public String lastModifyTime;
    public boolean selfDestruct;

    public static final Creator<ParamInstruction> CREATOR = new Creator<ParamInstruction>() {
        @Override
        public ParamInstruction createFromParcel(Parcel in) {
            ParamInstruction paramInstruction = new ParamInstruction();
            ParamInstruction.setParamName(paramInstruction, in.readString());
            ParamInstruction.setRwMode(paramInstruction, in.readInt());
            ParamInstruction.setOwner(paramInstruction, in.readString());
            ParamInstruction.setLastModifier(paramInstruction, in.readString());
            ParamInstruction.setLastModifyTime(paramInstruction, in.readString());
            // Only exactly 1 means true here; writeToParcel always writes 1 or 0.
            ParamInstruction.setSelfDestruct(paramInstruction, in.readInt() == 1);
            return paramInstruction;
        }

        @Override
        public ParamInstruction[] newArray(int size) {
            return new ParamInstruction[size];
        }
    };

    public String getParamName() {
        return paramName;
    }

    public int getRwMode() {
        return rwMode;
    }

    public String getOwner() {
        return owner;
    }

    public String getLastModifier() {
        return lastModifier;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }


    /**
     * 判断其他用户是否可写
     */
    public boolean isOtherWritable() {
        // Masks the flag bit and shifts it down to position 0, so the result is 1 only when that
        // bit is set. For rwMode 0x6: 0x6 & 0x2 = 0x2, shifted by 1 gives 1, so this is true,
        // while isOtherReadable computes 0x6 & 0x1 = 0 and is false.
        return (rwMode & DataPersistModule.OTHER_WRITABLE) >> 1 == 1;
    }

    /**
     * 判断其他用户是否可读
     */
    public boolean isOtherReadable() {
        // This flag is bit 0, so no shift is needed.
        return (rwMode & DataPersistModule.OTHER_READABLE) == 1;
    }

    /**
     * 判断组内用户是否可写
     */
    public boolean isGroupWritable() {
        // For rwMode 0xC: 0xC & 0x8 = 0x8, shifted by 3 gives 1, so this is true.
        return (rwMode & DataPersistModule.GROUP_WRITABLE) >> 3 == 1;
    }

    /**
     * 判断组内用户是否可读
     */
    public boolean isGroupReadable() {
        return (rwMode & DataPersistModule.GROUP_READABLE) >> 2 == 1;
    }

    /**
     * 判断是否归 owner 私有
     */
    public boolean isPrivate() {
        // True only when no bit is set at all; any single flag, such as rwMode 0x4, makes this
        // false.
        return rwMode == DataPersistModule.PRIVATE;
    }

    /**
     * 判断该数据是否支持自毁功能
     */
    public boolean isSelfDestruct() {
        return selfDestruct;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and primitives, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paramName);
        dest.writeInt(this.rwMode);
        dest.writeString(this.owner);
        dest.writeString(this.lastModifier);
        dest.writeString(this.lastModifyTime);
        dest.writeInt(this.selfDestruct ? 1 : 0);
    }

    /**
     * Overwrites all six fields of this existing object. The proxy's getParamInstruction uses it
     * to fill the caller-supplied instance.
     */
    public void readFromParcel(Parcel in) {
        this.paramName = in.readString();
        this.rwMode = in.readInt();
        this.owner = in.readString();
        this.lastModifier = in.readString();
        this.lastModifyTime = in.readString();
        this.selfDestruct = in.readInt() == 1;
    }

    /**
     * The static setters are what CREATOR uses to populate a new instance; the public fields can
     * also be assigned directly.
     */
    public static void setParamName(ParamInstruction paramInstruction, String paramName) {
        paramInstruction.paramName = paramName;
    }

    public static void setRwMode(ParamInstruction paramInstruction, int rwMode) {
        paramInstruction.rwMode = rwMode;
    }

    public static void setOwner(ParamInstruction paramInstruction, String owner) {
        paramInstruction.owner = owner;
    }

    public static void setLastModifier(ParamInstruction paramInstruction, String lastModifier) {
        paramInstruction.lastModifier = lastModifier;
    }

    public static void setLastModifyTime(ParamInstruction paramInstruction, String lastModifyTime) {
        paramInstruction.lastModifyTime = lastModifyTime;
    }

    public static void setSelfDestruct(ParamInstruction paramInstruction, boolean selfDestruct) {
        paramInstruction.selfDestruct = selfDestruct;
    }

}
